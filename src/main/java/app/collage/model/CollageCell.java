package app.collage.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;

import app.tiles.ShapeFactory;

/**
 * One image of the collage in its cell: the cell's shape (a polygon path, or shape type 3 a mask
 * bitmap), the image and the matrix that places the image in collage coordinates.
 */
public final class CollageCell {
    public final PointF[] points;
    public final int index;
    public final boolean frameMode;
    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    /** The cell's box in collage coordinates (the polygon's bounds, less the border). */
    public final RectF bounds = new RectF();
    /**
     * 3 means the mask bitmap shapes the cell, 0 the polygon path.
     */
    public int shapeType;
    public int border;
    /** Image size, the rectangle the matrix maps. */
    public float width;
    public float height;
    public final Path shapePath = new Path();
    public final Path clearPath = new Path();
    public Bitmap maskBitmap;
    public final Matrix maskMatrix = new Matrix();
    public final Matrix clearMaskMatrix = new Matrix();
    public final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    /**
     * Drawn only for frame cells.
     */
    public NinePatchDrawable ninePatch;

    public CollageCell(PointF[] points, Bitmap bitmap, int viewWidth, int viewHeight, boolean frameMode, int index, int border) {
        this(points, bitmap, viewWidth, viewHeight, null, frameMode, index, border);
    }

    public CollageCell(PointF[] points, Bitmap bitmap, int viewWidth, int viewHeight, Bitmap mask, boolean frameMode, int index, int border) {
        this.points = points;
        this.bitmap = bitmap;
        this.frameMode = frameMode;
        this.index = index;
        this.maskBitmap = mask;
        this.shapeType = mask != null ? 3 : 0;
        // bitmap must not be null; width and height stay the original image size, and the matrix
        // carries all scaling.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The image only shows where the shape or mask was drawn first.
        if (!frameMode) {
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        // Order matters: fitImage needs the bounds that setBorder computes.
        setBorder(border);
        fitImage();
    }

    /**
     * Shrinks the polygon about its centre so that border pixels are left on each side, and places
     * the mask on the new box.
     */
    public void setBorder(int border) {
        this.border = border;
        // Starts from the first point, so points must not be empty.
        RectF full = new RectF(points[0].x, points[0].y, points[0].x, points[0].y);
        for (PointF p : points) {
            full.union(p.x, p.y);
        }
        // e.g. width 200 and border 10 give 180 / 200 = 0.9; a side no larger than twice the
        // border is left unscaled.
        float scaleX = full.width() > 2 * border ? (full.width() - 2 * border) / full.width() : 1f;
        float scaleY = full.height() > 2 * border ? (full.height() - 2 * border) / full.height() : 1f;
        Matrix inset = new Matrix();
        // Scaling about the centre takes border pixels off each side of the bounding box.
        inset.setScale(scaleX, scaleY, full.centerX(), full.centerY());
        shapePath.reset();
        // The path is rebuilt from the original points each time, so repeated calls never compound
        // the inset.
        shapePath.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            shapePath.lineTo(points[i].x, points[i].y);
        }
        shapePath.close();
        shapePath.transform(inset);
        clearPath.set(shapePath);
        shapePath.computeBounds(bounds, true);
        if (maskBitmap != null) {
            // FILL stretches the mask to the box without keeping its aspect.
            maskMatrix.setRectToRect(new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight()), bounds, Matrix.ScaleToFit.FILL);
            clearMaskMatrix.set(maskMatrix);
        }
    }

    /**
     * Grid cells are filled by the image (centre crop); frame cells show the whole image at the
     * factory's scale.
     */
    public void fitImage() {
        // e.g. a 400x300 image in a 200x200 box: a grid cell takes max(0.5, 0.667) = 0.667,
        // covering the box at 267x200; a frame cell takes 0.5 times ShapeFactory.scale.
        float scale = frameMode
                ? Math.min(bounds.width() / width, bounds.height() / height) * ShapeFactory.scale
                : Math.max(bounds.width() / width, bounds.height() / height);
        matrix.setScale(scale, scale);
        // Centres the scaled image on the cell's box.
        matrix.postTranslate(bounds.centerX() - width * scale / 2f, bounds.centerY() - height * scale / 2f);
    }

    public void setNinePatch(NinePatchDrawable ninePatch) {
        this.ninePatch = ninePatch;
    }

    /**
     * Scales the image about its own centre.
     */
    public void scale(float scaleX, float scaleY) {
        // The centre comes from the image's current mapped rectangle.
        RectF image = imageRect();
        matrix.postScale(scaleX, scaleY, image.centerX(), image.centerY());
        // applyMatrix then undoes any shrink below the cell.
        applyMatrix();
    }

    /**
     * Keeps a grid cell's image from shrinking below its cell, so no empty corner shows.
     */
    public void applyMatrix() {
        if (frameMode) {
            return;
        }
        RectF image = imageRect();
        // e.g. an image mapped to 150 wide in a 200 wide box gives 1.333, applied about the box
        // centre; only the size is corrected, not the position.
        float cover = Math.max(bounds.width() / image.width(), bounds.height() / image.height());
        if (cover > 1f) {
            matrix.postScale(cover, cover, bounds.centerX(), bounds.centerY());
        }
    }

    /** The image's rectangle in collage coordinates. */
    public RectF imageRect() {
        RectF rect = new RectF(0, 0, width, height);
        matrix.mapRect(rect);
        return rect;
    }

    public boolean contains(float x, float y) {
        if (frameMode) {
            // A frame cell is hit anywhere on its image rectangle.
            return imageRect().contains(x, y);
        }
        Region region = new Region();
        // The clip region is the bounds rounded outward so edge pixels stay inside; the point is
        // cut to whole pixels.
        region.setPath(shapePath, new Region((int) bounds.left, (int) bounds.top, (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
        return region.contains((int) x, (int) y);
    }

    /**
     * Draws the cell: a frame cell draws its nine-patch around the image, a grid cell clips the
     * image to its shape in a layer of its own. A selected cell gets an outline.
     */
    public void draw(Canvas canvas, boolean selected, boolean outline) {
        if (frameMode) {
            RectF image = imageRect();
            if (ninePatch != null) {
                Rect padding = new Rect();
                ninePatch.getPadding(padding);
                // The nine-patch is grown by its padding so its content area matches the image.
                ninePatch.setBounds((int) image.left - padding.left, (int) image.top - padding.top, (int) image.right + padding.right, (int) image.bottom + padding.bottom);
                ninePatch.draw(canvas);
            }
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        } else {
            // The layer keeps SRC_IN to this cell, so the image keeps only its own shape's pixels
            // and not those of cells drawn before.
            int layer = canvas.saveLayer(bounds, null);
            if (shapeType == 3 && maskBitmap != null && !maskBitmap.isRecycled()) {
                canvas.drawBitmap(maskBitmap, maskMatrix, maskPaint);
            } else {
                canvas.drawPath(shapePath, shapePaint);
            }
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
            // Restores to this layer alone, compositing the cell onto the collage.
            canvas.restoreToCount(layer);
        }
        if (selected || outline) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(4f);
            stroke.setColor(0xFF2196F3);
            if (frameMode) {
                canvas.drawRect(imageRect(), stroke);
            } else {
                canvas.drawPath(shapePath, stroke);
            }
        }
    }
}
