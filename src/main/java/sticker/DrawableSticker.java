/*
 * A sticker backed by a Drawable: its size and alpha come from the drawable, and draw paints the
 * drawable through the sticker matrix.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Drawable-based sticker. */
public class DrawableSticker extends Sticker {

	public Drawable drawable;

	public final Rect bounds;

	public DrawableSticker(final Drawable drawable) {
		super();

		this.drawable = drawable;
		// Bounds are fixed here from the intrinsic size. A drawable with no intrinsic size reports
		// -1 for both sides, which gives the rect (0,0,-1,-1).
		bounds = new Rect(0, 0, this.getWidth(), this.getHeight());
	}

	@Override
	public final void draw(final Canvas canvas) {
		// save and restore keep the concatenated matrix from affecting later draws on the same
		// canvas.
		canvas.save();
		canvas.concat(matrix);
		drawable.setBounds(bounds);
		drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public final int getWidth() {
		return drawable.getIntrinsicWidth();
	}

	@Override
	public final int getHeight() {
		return drawable.getIntrinsicHeight();
	}

	@Override
	public final int getAlpha() {
		return drawable.getAlpha();
	}

	@Override
	public final Sticker setAlpha(final int alpha) {
		drawable.setAlpha(alpha);
		return this;
	}

	@Override
	public final void recycle() {
		// After recycle, draw and every getter read a null drawable, so the sticker must not be
		// drawn or measured again.
		if(drawable != null) drawable = null;
	}
}
