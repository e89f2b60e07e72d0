/*
 * A sticker that draws a Drawable at a size picked from a type code, not at the drawable's own
 * size. The dp sizes are turned into pixels once, here. Bounds and radius are then fixed from
 * them, and draw stretches the drawable to those bounds under the sticker matrix.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.image.ImageFilters;

public final class ImageSticker extends Sticker {

	// The sticker's centre on the view, where the body-reshape deforms act.
	public PointF anchorPoint = new PointF();

	public float radius;

	public int tag;

	public Drawable drawable;

	public final Rect bounds;

	public final int type, baseSize, tallSize, wideSize, mediumSize, narrowSize;

	public ImageSticker(final Context context, final int type, final Drawable drawable) {
		super();

		// These five must be set before getWidth and getHeight run below, because both read them.
		baseSize = ImageFilters.dpToPx(context, 50);
		tallSize = ImageFilters.dpToPx(context, 75);
		wideSize = ImageFilters.dpToPx(context, 150);
		narrowSize = ImageFilters.dpToPx(context, 50);
		mediumSize = ImageFilters.dpToPx(context, 80);

		this.type = type;
		this.drawable = drawable;
		bounds = new Rect(0, 0, this.getWidth(), getHeight());
		// The radius is half the width, e.g. a width of 150 px gives 75; for a type with width 0
		// it is 0.
		radius = getWidth() / 2f;
	}

	@Override
	public final void draw(final Canvas canvas) {
		canvas.save();
		canvas.concat(matrix);
		drawable.setBounds(bounds);
		drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public final int getWidth() {
		// Size depends on the sticker type; other types have no width
		switch(type) {
			case 0:
			case 1:
				return baseSize;
			case 2:
				return wideSize;
			case 4:
				return mediumSize;
			default:
				return 0;
		}
	}

	@Override
	public final int getHeight() {
		// Together with getWidth, this gives type 2 as 150×75 dp and type 4 as 80×50 dp. Types 10
		// and 11 take their height from the drawable but get width 0, and unlisted types are 0×0.
		switch (type) {
			case 0:
			case 1:
				return baseSize;
			case 2:
				return tallSize;
			case 4:
				return narrowSize;
			case 10:
			case 11:
				return drawable.getIntrinsicHeight();
			default:
				return 0;
		}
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
		// After recycle, draw and the alpha methods read a null drawable, so the sticker must not
		// be used again.
		if(drawable != null) drawable = null;
	}
}
