package drawing;

import android.graphics.Bitmap;

/**
 * One magic-brush stamp: the bitmap and the view rectangle it is drawn into.
 */
public final class BrushRegion {
    public final Bitmap bitmap;
    /**
     * View coordinates; the bitmap is scaled into this rectangle whatever its own size.
     */
    public final int left, top, right, bottom;

    public BrushRegion(Bitmap bitmap, int left, int top, int right, int bottom) {
        this.bitmap = bitmap;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
