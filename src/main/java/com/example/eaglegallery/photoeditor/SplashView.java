/*
 * Draws a bitmap stretched over the whole view inside an off-screen layer, then adds one of two
 * things on top. In mode 0 it draws a sticker that the user drags with one finger and pinches with
 * two. In any other mode it draws brush strokes with StrokeView's erase paint, whose DST_OUT mode
 * clears the bitmap wherever it passes. Touches go to the sticker code in mode 0 and to
 * StrokeView.trackStroke otherwise, so the mode decides both what is drawn and what a finger does.
 * placeSticker needs a laid-out view and a sized sticker, so it runs from setSticker and again
 * from onSizeChanged.
 */
package com.example.eaglegallery.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import brush.BrushPath;
import sticker.MaskFrameBitmaps;
import sticker.Sticker;

/**
 * Splash and blur editor layer, drawn over the untouched photo. It shows the grayscale (splash) or
 * blurred (blur) bitmap; in mode 0 a shape sticker cuts through it and can be dragged and pinched,
 * in mode 1 brush strokes erase it.
 */
public final class SplashView extends StrokeView {
    public Bitmap bitmap;
    /**
     * 0 selects sticker mode in both onDraw and onTouchEvent; every other value selects brush
     * mode.
     */
    public int currentSplashMode;
    public Sticker sticker;
    /**
     * Copy of the sticker matrix taken when the second finger lands; each pinch move scales a
     * fresh copy of it, so the scales do not pile up from event to event.
     */
    public final Matrix startMatrix = new Matrix();
    public float lastX;
    public float lastY;
    /**
     * Finger spacing at the start of a pinch; 0 means no pinch is running, and the move branch
     * then skips scaling.
     */
    public float startDistance;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setSticker(MaskFrameBitmaps sticker) {
        this.sticker = sticker;
        placeSticker();
        invalidate();
    }

    public Sticker getSticker() {
        return sticker;
    }

    public void setCurrentSplashMode(int mode) {
        currentSplashMode = mode;
        invalidate();
    }

    /**
     * Kept strokes hold their own copy of the paint, so only the stroke in progress and later
     * strokes take the new width.
     */
    public void setBrushBitmapSize(int size) {
        brushSize = size;
        erasePaint.setStrokeWidth(size);
    }

    /** Puts the sticker in the middle of the view, at about two thirds of its smaller side. */
    public void placeSticker() {
        if (sticker == null || getWidth() == 0 || sticker.getWidth() == 0) {
            return;
        }
        // Example: a 1080x1920 view and a 500x400 sticker give 1080*2/3/500 = 1.44, so the sticker
        // becomes 720x576 and is moved to (180, 672).
        float scale = Math.min(getWidth(), getHeight()) * 2f / 3f / Math.max(sticker.getWidth(), sticker.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        sticker.setMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any drag or pinch the user made is replaced by the centred placement on every size
        // change.
        placeSticker();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // A layer of its own, so the sticker and the strokes cut only this bitmap.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        if (currentSplashMode == 0) {
            if (sticker != null && sticker.borderVisible) {
                sticker.draw(canvas);
            }
        } else {
            for (BrushPath brushPath : paths) {
                canvas.drawPath(brushPath.path, brushPath.paint);
            }
            // The stroke under the finger uses erasePaint itself, so a width change shows on it at
            // once.
            canvas.drawPath(drawPath, erasePaint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (currentSplashMode == 0) {
            if (sticker == null) {
                // Returning false when there is no sticker means the view gets no further events
                // of this gesture.
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    startDistance = distance(event);
                    startMatrix.set(sticker.matrix);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() > 1 && startDistance > 0) {
                        // Example: fingers 200 px apart at the start and 300 px apart now give
                        // 1.5, applied around their midpoint.
                        float scale = distance(event) / startDistance;
                        Matrix matrix = new Matrix(startMatrix);
                        matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        sticker.setMatrix(matrix);
                    } else if (event.getPointerCount() == 1) {
                        sticker.matrix.postTranslate(x - lastX, y - lastY);
                        lastX = x;
                        lastY = y;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Cleared so a pinch stops when a finger lifts; if two fingers still remain,
                    // they do nothing until another finger lands and sets a new spacing.
                    startDistance = 0;
                    // The finger that stays keeps dragging from where it is.
                    int stays = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(stays);
                    lastY = event.getY(stays);
                    break;
                default:
                    break;
            }
        } else {
            trackStroke(event, erasePaint);
        }
        invalidate();
        return true;
    }

    public static float distance(MotionEvent event) {
        // Uses pointers 0 and 1 only, so the event must hold at least two.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
