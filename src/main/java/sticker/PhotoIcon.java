/*
 * A drawable icon that also takes touch events. Each Sink callback is passed on to the optional
 * listener and does nothing when none is set. drawHighlight paints a fixed 30-pixel circle at
 * lastX/lastY, then draws the icon on top of it.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import events.Sink;

public final class PhotoIcon extends DrawableSticker implements Sink {
	public final String tag;

	public final int strokeWidth;

	public final float radius = 30;

	public Sink listener;

	public float lastX;

	public float lastY;

	public PhotoIcon(final Drawable drawable, final int strokeWidth, final String tag) {
		super(drawable);

		this.strokeWidth = strokeWidth;
		this.tag = tag;
	}


	public final void drawHighlight(final Canvas canvas, final Paint paint) {
		// The circle is placed in plain canvas coordinates, while draw below applies the sticker
		// matrix.
		canvas.drawCircle(lastX, lastY, radius, paint);
		draw(canvas);
	}

	@Override
	public final void onActionDown(final StickerView stickerView, final MotionEvent event) {
		if(listener != null) {
			listener.onActionDown(stickerView, event);
		}
	}


	@Override
	public final void onActionMove(final StickerView stickerView, final MotionEvent event) {
		if(listener != null) {
			listener.onActionMove(stickerView, event);
		}
	}


	@Override
	public final void onActionUp(final StickerView stickerView, final MotionEvent event) {
		if(listener != null) {
			listener.onActionUp(stickerView, event);
		}
	}
}
