/*
 * A sticker made of two bitmaps drawn in turn through the same matrix: the base with XOR
 * compositing, then the overlay with normal source-over on top. The width comes from the base
 * bitmap and the height from the overlay. recycle frees both bitmaps and drops both paints.
 */
package sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class MaskFrameBitmaps extends Sticker {
	public Bitmap baseBitmap, overlayBitmap;

	public Paint xorPaint = new Paint(), srcOverPaint = new Paint();

	public MaskFrameBitmaps(final Bitmap baseBitmap, final Bitmap overlayBitmap) {
		super();

		xorPaint.setDither(true);
		xorPaint.setAntiAlias(true);
		xorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
		srcOverPaint.setDither(true);
		srcOverPaint.setAntiAlias(true);
		srcOverPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		this.baseBitmap = baseBitmap;
		this.overlayBitmap = overlayBitmap;
	}

	@Override
	public final void draw(final Canvas canvas) {
		// With XOR, pixels where both the base and the canvas are opaque become transparent, which
		// cuts a hole. The overlay is then drawn over the result.
		canvas.drawBitmap(baseBitmap, matrix, xorPaint);
		canvas.drawBitmap(overlayBitmap, matrix, srcOverPaint);
	}

	@Override
	public final int getWidth() {
		return baseBitmap.getWidth();
	}

	@Override
	public final int getHeight() {
		return overlayBitmap.getHeight();
	}

	@Override
	public final int getAlpha() {
		// Alpha is fixed at 1, and setAlpha below ignores its argument.
		return 1;
	}

	@Override
	public final Sticker setAlpha(final int alpha) {
		return this;
	}

	@Override
	public final void recycle() {
		xorPaint = null;
		srcOverPaint = null;
		// Bitmap.recycle frees the pixel memory, so the bitmaps passed to the constructor cannot
		// be used anywhere else afterwards.
		if(baseBitmap != null) baseBitmap.recycle();
		baseBitmap = null;
		if(overlayBitmap != null) overlayBitmap.recycle();
		overlayBitmap = null;
	}
}
