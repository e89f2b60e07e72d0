/*
 * Draws one TextSticker's text through the sticker's matrix and, while selected, a frame plus two
 * handle bitmaps at the box's top-left and bottom-right corners on screen. Touches are hit-tested
 * in the text's own coordinates by inverting that matrix. A down on the delete handle asks
 * removeTextListener to remove the view; on the resize handle or the text it starts a resize or a
 * drag; anywhere else it deselects and declines the event. Moves change the sticker's matrix in
 * place.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.collage.CollageGestureListener;
import app.editor2.TextSticker;

/**
 * One text over the collage. Its sticker's matrix places it; a drag moves it, the corner handles
 * delete and resize it, and a tap on it opens it for editing.
 */
public final class TextSelectionView extends View {
    public interface SingleTapListener {
        void onSingleTap(TextSelectionView view);
    }

    public interface ViewSelectedListener {
        void onViewSelected(TextSelectionView view);
    }

    public interface RemoveTextListener {
        void onRemove(TextSelectionView view);
    }

    public TextSticker textData;
    /** The sticker whose matrix is the view's transform (the same object as textData). */
    public TextSticker viewState;
    public final Bitmap deleteIcon;
    public final Bitmap resizeIcon;
    public final float[] touchPoint = new float[2];
    /**
     * Reused on each touch-down to map view points back into text coordinates.
     */
    public final Matrix inverseMatrix = new Matrix();
    public boolean itemSelected;
    public boolean textSelected;
    public boolean textTapped;
    public SingleTapListener singleTapListener;
    public ViewSelectedListener viewSelectedListener;
    public RemoveTextListener removeTextListener;
    public final GestureDetector gestureDetector;
    /** 1 while dragging, 2 while resizing. */
    public int touchMode;
    /**
     * The last pointer position in view coordinates; each move applies only the change since it.
     */
    public float lastX;
    public float lastY;

    public TextSelectionView(Context context, TextSticker textData, Bitmap deleteIcon, Bitmap resizeIcon) {
        super(context);
        this.textData = textData;
        this.viewState = textData;
        this.deleteIcon = deleteIcon;
        this.resizeIcon = resizeIcon;
        gestureDetector = new GestureDetector(context, new CollageGestureListener(this, 1));
    }

    /**
     * textData and viewState are set to the same sticker, and its font is applied again.
     */
    public void setNewTextData(TextSticker sticker) {
        textData = sticker;
        viewState = sticker;
        refreshView();
    }

    public void setTextSelected(boolean selected) {
        itemSelected = selected;
        invalidate();
    }

    public void setSingleTapListener(SingleTapListener listener) {
        singleTapListener = listener;
    }

    public void setViewSelectedListener(ViewSelectedListener listener) {
        viewSelectedListener = listener;
    }

    public void setRemoveTextListener(RemoveTextListener listener) {
        removeTextListener = listener;
    }

    public void refreshView() {
        if (textData.fontPath != null) {
            android.graphics.Typeface typeface = FontLoader.load(getContext(), textData.fontPath);
            // A font FontLoader can't read leaves the paint's current typeface.
            if (typeface != null) {
                textData.paint.setTypeface(typeface);
            }
        }
        invalidate();
    }

    /** The text's box in its own (untransformed) coordinates. */
    public RectF textBounds() {
        Rect bounds = new Rect();
        // getTextBounds is relative to the baseline origin, so the box is shifted to the draw
        // position and grown 16 each side; bounds (0, -40, 200, 10) at (100, 300) become (84, 244,
        // 316, 326).
        textData.paint.getTextBounds(textData.text, 0, textData.text.length(), bounds);
        RectF box = new RectF(bounds);
        box.offset(textData.positionX, textData.positionY);
        box.inset(-16f, -16f);
        return box;
    }

    /** (x, y) in the text's own coordinates. */
    public boolean isTextAt(float x, float y) {
        return textBounds().contains(x, y);
    }

    public void onTextTapped() {
        if (singleTapListener != null) {
            singleTapListener.onSingleTap(this);
        }
    }

    /** Maps a view point to a corner of the text box on screen, for the handles. */
    public float[] corner(boolean topLeft) {
        RectF box = textBounds();
        // The result is in view coordinates, so it can be compared with raw touch positions.
        float[] point = topLeft ? new float[]{box.left, box.top} : new float[]{box.right, box.bottom};
        viewState.matrix.mapPoints(point);
        return point;
    }

    public boolean onHandle(Bitmap icon, float[] corner, float x, float y) {
        // The hit radius is the icon's width but at least 48, so a 32-pixel icon still answers
        // within 48 pixels of its corner.
        float radius = Math.max(icon != null ? icon.getWidth() : 0, 48);
        return Math.hypot(x - corner[0], y - corner[1]) < radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text and frame are drawn in text coordinates between save and restore; the handles come
        // after, in view coordinates, so they keep their size when the text is scaled.
        canvas.save();
        canvas.concat(viewState.matrix);
        canvas.drawText(textData.text, textData.positionX, textData.positionY, textData.paint);
        if (itemSelected) {
            Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(3f);
            frame.setColor(0xFFFFFFFF);
            canvas.drawRect(textBounds(), frame);
        }
        canvas.restore();
        if (itemSelected) {
            float[] topLeft = corner(true);
            float[] bottomRight = corner(false);
            canvas.drawBitmap(deleteIcon, topLeft[0] - deleteIcon.getWidth() / 2f, topLeft[1] - deleteIcon.getHeight() / 2f, null);
            canvas.drawBitmap(resizeIcon, bottomRight[0] - resizeIcon.getWidth() / 2f, bottomRight[1] - resizeIcon.getHeight() / 2f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Delete is tested before resize, so where both handles cover the point the touch
            // deletes.
            touchMode = 0;
            if (itemSelected && onHandle(deleteIcon, corner(true), x, y)) {
                if (removeTextListener != null) {
                    removeTextListener.onRemove(this);
                }
                // The removing touch is consumed without reaching the gesture detector.
                return true;
            }
            // Handles answer only while selected; a resize leaves the selection as it is.
            if (itemSelected && onHandle(resizeIcon, corner(false), x, y)) {
                touchMode = 2;
            } else {
                float[] point = {x, y};
                // Mapping through the inverse matrix makes the hit test hold for a moved or scaled
                // text.
                viewState.matrix.invert(inverseMatrix);
                inverseMatrix.mapPoints(point);
                if (isTextAt(point[0], point[1])) {
                    touchMode = 1;
                    if (viewSelectedListener != null) {
                        viewSelectedListener.onViewSelected(this);
                    }
                }
            }
            if (touchMode == 0) {
                // A touch off the text deselects it and goes on to the collage below.
                setTextSelected(false);
                // Declining the down means the rest of that gesture is not sent here, and the
                // gesture detector doesn't see it either.
                return false;
            }
            lastX = x;
            lastY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && touchMode != 0) {
            if (touchMode == 1) {
                viewState.matrix.postTranslate(x - lastX, y - lastY);
            } else {
                // Resize scales about the box centre on screen by the ratio of the pointer's
                // distances from it: moving from 50 to 75 pixels away scales by 1.5.
                float[] centre = {textBounds().centerX(), textBounds().centerY()};
                viewState.matrix.mapPoints(centre);
                float before = (float) Math.hypot(lastX - centre[0], lastY - centre[1]);
                float after = (float) Math.hypot(x - centre[0], y - centre[1]);
                // A previous point exactly on the centre would divide by zero, so that move only
                // updates lastX and lastY.
                if (before > 0) {
                    viewState.matrix.postScale(after / before, after / before, centre[0], centre[1]);
                }
            }
            lastX = x;
            lastY = y;
            invalidate();
        }
        gestureDetector.onTouchEvent(event);
        // Up and cancel keep the last touchMode, so the view goes on claiming the gesture it
        // started.
        return touchMode != 0;
    }
}
