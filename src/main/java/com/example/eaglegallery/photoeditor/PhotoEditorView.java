package com.example.eaglegallery.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.gl.EditGlView;
import imaging.BitmapReceiver;
import sticker.Sticker;
import sticker.StickerView;

/**
 * The editor's photo: the source image, the GL view that shows it with the current filter, and the
 * stickers over both. Tools that work on touches (the body-reshape brush) get them through
 * editorListener.
 */
public class PhotoEditorView extends StickerView {
    public final ImageView imageView;
    public final EditGlView glSurfaceView;
    public Bitmap sourceBitmap;
    public View.OnTouchListener editorListener;
    public boolean drawCirclePoint;
    public int circleRadius;
    public float circleX;
    public float circleY;
    public boolean touching;
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // With WRAP_CONTENT height and adjustViewBounds, the image view keeps the photo's aspect
        // ratio.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        glSurfaceView = new EditGlView(context, null);
        addView(glSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3.0f);
    }

    public EditGlView getGLSurfaceView() {
        return glSurfaceView;
    }

    public Bitmap getCurrentBitmap() {
        return sourceBitmap;
    }

    public void setImageSource(Bitmap bitmap) {
        // Both child views get the same bitmap object.
        sourceBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        glSurfaceView.setImageBitmap(bitmap);
    }

    // The photo with the stickers drawn in at the photo's own size; the stickers sit over the
    // area the GL view shows the photo in.
    public void requestBitmap(BitmapReceiver callback) {
        // Works on a copy, so the source never gets the stickers. sourceBitmap must be set before
        // this is called.
        Bitmap result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        EditGlView.Viewport viewport = glSurfaceView.getRenderViewport();
        // Before layout the viewport is empty, so the stickers are drawn at view coordinates.
        if (viewport.width > 0 && viewport.height > 0) {
            // Maps the GL viewport onto the bitmap's pixels: a 540x720 viewport over a 1080x1440
            // photo scales by 2, and the viewport's corner becomes 0,0.
            canvas.scale(result.getWidth() / (float) viewport.width, result.getHeight() / (float) viewport.height);
            canvas.translate(-viewport.x, -viewport.y);
        }
        for (Sticker sticker : getStickers()) {
            sticker.draw(canvas);
        }
        // The result is delivered at once, on the calling thread.
        callback.setResultBitmap(result);
    }

    public void setFilterEffect(String config) {
        glSurfaceView.setFilterWithConfig(config);
    }

    public void setFilterIntensity(float intensity) {
        glSurfaceView.setFilterIntensity(intensity);
    }

    public void setDrawCirclePoint(boolean draw) {
        drawCirclePoint = draw;
        invalidate();
    }

    public void setCircleRadius(int radius) {
        circleRadius = radius;
        invalidate();
    }

    // The view takes the photo's shown bounds (the photo fitted in the space it is given), so the
    // layers over it, such as the brush layer, lie exactly over the photo.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (sourceBitmap != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
            // With 1000x800 of space and a 2000x1000 photo, the scale is 0.5 and the view becomes
            // 1000x500. A size of 0 in either spec gives a view of size 0.
            float scale = Math.min(width / (float) sourceBitmap.getWidth(), height / (float) sourceBitmap.getHeight());
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(sourceBitmap.getWidth() * scale), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(sourceBitmap.getHeight() * scale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The brush circle shows only while a finger is down.
        if (drawCirclePoint && touching) {
            canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        circleX = event.getX();
        circleY = event.getY();
        int action = event.getActionMasked();
        // Set before the listener runs, so the circle follows the finger and hides on lift or
        // cancel.
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        // When the listener consumes a touch, the stickers do not get it.
        if (editorListener != null && editorListener.onTouch(this, event)) {
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
