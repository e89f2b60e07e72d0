/*
 * Draws into an offscreen layer in three passes: the photo stretched over the whole view, then
 * each kept stroke with the paint stored beside it, then the stroke in progress. New strokes are
 * recorded through trackStroke with the paint currentPaint picks, either the texture paint for
 * type 3 or erasePaint.
 */
package com.example.eaglegallery.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import brush.BrushPath;
import editor.effects.MosaicItem;

/**
 * Mosaic layer: the photo, drawn over the blurred or pixelated copy shown beneath. Strokes erase
 * the photo to show that copy (blur, pixelate) or paint a texture over it (type 3).
 */
public final class MosaicView extends StrokeView {
    public Bitmap bitmap;
    public MosaicItem mosaicItem;
    public final Paint mosaicPaint = new Paint();

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Softens the edges of erase strokes with a 15-pixel blur.
        erasePaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
        strokePaint(mosaicPaint, brushSize);
        // SRC_OVER lays the texture over the photo as ordinary paint.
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
            // REPEAT tiles the texture so it fills strokes anywhere on the view.
            mosaicPaint.setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    public void setBrushBitmapSize(int size) {
        brushSize = size;
        erasePaint.setStrokeWidth(size);
        // Both paints get the size, so switching the mosaic type keeps the brush width.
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
        // The layer holds only the photo and strokes while they blend, and is then composited over
        // whatever lies beneath this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // Stretched to fill the view without keeping the aspect ratio; strokes are in view
        // coordinates.
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        for (BrushPath brushPath : paths) {
            canvas.drawPath(brushPath.path, brushPath.paint);
        }
        canvas.drawPath(drawPath, currentPaint());
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackStroke(event, currentPaint());
        return true;
    }
}
