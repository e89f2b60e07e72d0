/*
 * Base class for stickers drawn on a canvas. Subclasses supply the size, alpha, drawing and
 * cleanup. This class keeps the placement matrix and the flip flags, and does hit testing.
 * contains maps the corners through the matrix, undoes the rotation, and tests the point against
 * the box that results. The scratch arrays are fields reused on every call, so calls on one
 * sticker share state.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker {
	public boolean borderVisible = true;
	public boolean edited;
	/* pre-allocated float arrays reused by contains() */
	public final float[] boundPoints = new float[8], transformedPoints = new float[8];
	public boolean flippedHorizontally, flippedVertically;
	/* pre-allocated float array for the matrix values */
	public final float[] matrixValues = new float[9];
	/* pre-allocated RectF reused by contains() */
	public final RectF mappedRect = new RectF();
	public final Matrix matrix = new Matrix();
	public final float[] mappedCenter = new float[2], mappedPoints = new float[8];

	public abstract void draw(final Canvas canvas);

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract int getAlpha();

	public abstract Sticker setAlpha(final int alpha);

	public abstract void recycle();

	/** sticker center in its local coordinate */
	public final void getCenterPoint(final PointF point) {
		point.set(getWidth() * 1.0F / 2.0F, getHeight() * 1.0F / 2.0F);
	}

	/**
	 * point is an {x, y} pair in view coordinates.
	 */
	public final boolean contains(final float[] point) {
		final Matrix rotationMatrix = new Matrix();
		matrix.getValues(matrixValues);
		// For a matrix made of rotation and uniform scale, MSCALE_X is s·cosθ and MSKEW_X is
		// -s·sinθ. For θ=90°, atan2(-1,0) is -π/2, rad is π/2 and deg is -90, so the rotation
		// matrix turns things back by 90°.
		final double rad = -Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]);
		final float deg = -(float) Math.toDegrees(rad);
		rotationMatrix.setRotate(deg);

		computeBoundPoints(boundPoints);

		matrix.mapPoints(transformedPoints, boundPoints);
		// The corners and the touch point are rotated back by the same angle, so the sticker's box
		// becomes axis-aligned and a plain rect test works.
		rotationMatrix.mapPoints(mappedPoints, transformedPoints);

		rotationMatrix.mapPoints(mappedCenter, point);

		// Starting from ±infinity lets the first corner set all four edges.
		mappedRect.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

		for(int i = 1; i < mappedPoints.length; i += 2) {
			// Rounding to one decimal, e.g. 99.96 → 100.0, removes the float noise left by
			// rotating back, so corners on the same edge match.
			final float x = (float) Math.round(mappedPoints[i - 1] * 10) / 10, y = (float) Math.round(mappedPoints[i] * 10) / 10;
			mappedRect.left = (x < mappedRect.left) ? x : mappedRect.left;
			mappedRect.top = (y < mappedRect.top) ? y : mappedRect.top;
			mappedRect.right = (x > mappedRect.right) ? x : mappedRect.right;
			mappedRect.bottom = (y > mappedRect.bottom) ? y : mappedRect.bottom;
		}

		mappedRect.sort();

		// RectF.contains counts the left and top edges but not the right and bottom, so a point
		// exactly on those is outside.
		return mappedRect.contains(mappedCenter[0], mappedCenter[1]);
	}

	/**
	 * Writes the four corners as x,y pairs: top-left, top-right, bottom-left, bottom-right of the
	 * unflipped sticker. A horizontal flip swaps the x values and a vertical flip swaps the y
	 * values; e.g. a 100×50 sticker flipped horizontally starts with (100,0).
	 */
	public final void computeBoundPoints(final float[] boundPoints) {
			if(!flippedHorizontally) {
				if(!flippedVertically) {
					boundPoints[0] = 0;
					boundPoints[1] = 0;
					boundPoints[2] = this.getWidth();
					boundPoints[3] = 0;
					boundPoints[4] = 0;
					boundPoints[5] = this.getHeight();
					boundPoints[6] = this.getWidth();
					boundPoints[7] = this.getHeight();
				} else {
					boundPoints[0] = 0;
					boundPoints[1] = this.getHeight();
					boundPoints[2] = this.getWidth();
					boundPoints[3] = this.getHeight();
					boundPoints[4] = 0;
					boundPoints[5] = 0;
					boundPoints[6] = this.getWidth();
					boundPoints[7] = 0;
				}
			} else {
				if(!flippedVertically) {
					boundPoints[0] = this.getWidth();
					boundPoints[1] = 0;
					boundPoints[2] = 0;
					boundPoints[3] = 0;
					boundPoints[4] = this.getWidth();
					boundPoints[5] = this.getHeight();
					boundPoints[6] = 0;
					boundPoints[7] = this.getHeight();
				} else {
					boundPoints[0] = this.getWidth();
					boundPoints[1] = this.getHeight();
					boundPoints[2] = 0;
					boundPoints[3] = this.getHeight();
					boundPoints[4] = this.getWidth();
					boundPoints[5] = 0;
					boundPoints[6] = 0;
					boundPoints[7] = 0;
				}
			}
	}

	/**
	 * sticker center in device position
	 * which is original center point mapped by sticker matrix
	 */
	public final void mapCenter(final PointF centerPoint, final float[] mappedPoints, final float[] centerPoints) {
		// Takes the local centre, maps it through the matrix, and writes the view-space result
		// back into centerPoint. mappedPoints and centerPoints are caller scratch arrays of at
		// least two floats.
		getCenterPoint(centerPoint);
		centerPoints[0] = centerPoint.x;
		centerPoints[1] = centerPoint.y;
		matrix.mapPoints(mappedPoints, centerPoints);
		centerPoint.set(mappedPoints[0], mappedPoints[1]);
	}

	public final void setMatrix(final Matrix matrix) {
		// The values are copied, so later changes to the argument do not move the sticker.
		this.matrix.set(matrix);
	}
}
