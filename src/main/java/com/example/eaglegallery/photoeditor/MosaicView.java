package com.example.eaglegallery.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import brush.BrushPath;
import editor.effects.MosaicItem;

/**
 * Mosaic layer: the photo, drawn over the blurred or pixelated copy shown beneath. Strokes erase
 * the photo to show that copy (blur, pixelate) or paint a texture over it (type 3).
 */
public final class MosaicView extends View {
    public Bitmap bitmap;
    public MosaicItem mosaicItem;
    public final Stack<BrushPath> paths = new Stack<>();
    public final Stack<BrushPath> undoStack = new Stack<>();
    public final Stack<BrushPath> redoStack = new Stack<>();
    public Path drawPath = new Path();
    public boolean touchStarted;
    public final Paint erasePaint = new Paint();
    public final Paint mosaicPaint = new Paint();
    public int brushSize = 50;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setAntiAlias(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(brushSize);
        erasePaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mosaicPaint.setAntiAlias(true);
        mosaicPaint.setStyle(Paint.Style.STROKE);
        mosaicPaint.setStrokeJoin(Paint.Join.ROUND);
        mosaicPaint.setStrokeCap(Paint.Cap.ROUND);
        mosaicPaint.setStrokeWidth(brushSize);
        mosaicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setMosaicItem(MosaicItem item) {
        mosaicItem = item;
        if (item.type == 3) {
            Bitmap texture = BitmapFactory.decodeResource(getResources(), item.textureRes);
            mosaicPaint.setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    public void setBrushBitmapSize(int size) {
        brushSize = size;
        erasePaint.setStrokeWidth(size);
        mosaicPaint.setStrokeWidth(size);
    }

    public Paint currentPaint() {
        return mosaicItem != null && mosaicItem.type == 3 ? mosaicPaint : erasePaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        for (BrushPath brushPath : paths) {
            canvas.drawPath(brushPath.path, brushPath.paint);
        }
        canvas.drawPath(drawPath, currentPaint());
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawPath = new Path();
                drawPath.moveTo(x, y);
                touchStarted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchStarted) {
                    drawPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchStarted) {
                    drawPath.lineTo(x, y);
                    BrushPath brushPath = new BrushPath(drawPath, new Paint(currentPaint()));
                    paths.push(brushPath);
                    undoStack.push(brushPath);
                    redoStack.clear();
                }
                drawPath = new Path();
                touchStarted = false;
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }
}
