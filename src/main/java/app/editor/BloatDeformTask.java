/*
 * Restores the editor's deform filter, then bloats or wrinkles the image around each sticker's
 * anchor point. The sign of the fragment's currentToolIndex picks bloat (positive) or wrinkle
 * (negative), and its absolute value is how many times the effect is stacked.
 */
package app.editor;

import android.graphics.PointF;
import android.util.Log;

import licenses.TaggedHolder;
import org.wysaid.nativePort.CGEDeformFilterWrapper;

import sticker.ImageSticker;
import sticker.Sticker;

public final class BloatDeformTask implements Runnable {
    public final TaggedHolder editor;
    public final float dx;
    public final float dy;

    public BloatDeformTask(TaggedHolder editor, float dx, float dy) {
        this.editor = editor;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final void run() {
        TaggedHolder editor = this.editor;
        CGEDeformFilterWrapper filter = ((EditorFragment) editor.value).deformFilter;
        if (filter != null) {
            // Restoring first keeps runs from stacking on each other; with currentToolIndex 0
            // nothing is reapplied, so the image is left undeformed.
            filter.restore();
            for (Sticker stickerObj : ((EditorFragment) editor.value).photoEditorView.getStickers()) {
                // Every sticker must be an ImageSticker or this cast throws.
                ImageSticker sticker = (ImageSticker) stickerObj;
                PointF srcPoint = sticker.anchorPoint;
                Log.i("CURRENT", "" + ((EditorFragment) editor.value).currentToolIndex);
                // Example: -3 gives three wrinkleDeform calls per sticker, with radius half the
                // sticker width.
                for (int i = 0; i < Math.abs(((EditorFragment) editor.value).currentToolIndex); i++) {
                    if (((EditorFragment) editor.value).currentToolIndex > 0) {
                        ((EditorFragment) editor.value).deformFilter.bloatDeform(srcPoint.x, srcPoint.y, dx, dy, sticker.getWidth() / 2, 0.03F);
                    } else if (((EditorFragment) editor.value).currentToolIndex < 0) {
                        ((EditorFragment) editor.value).deformFilter.wrinkleDeform(srcPoint.x, srcPoint.y, dx, dy, sticker.getWidth() / 2, 0.03F);
                    }
                }
            }
        }
    }
}
