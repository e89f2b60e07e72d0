package app.editor;

import android.view.View;

import brush.BrushPath;

import com.example.eaglegallery.photoeditor.MosaicView;

/**
 * Click on the undo button in the mosaic editor.
 *
 * Pops from the undo stack, pushes onto the redo stack and removes
 * the path from the drawn paths.
 */
public final class MosaicUndoClickListener implements View.OnClickListener {
    public final MosaicFragment owner;

    public MosaicUndoClickListener(MosaicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MosaicView v = owner.mosaicView;

        // Does nothing when there is no stroke to undo; the popped path can come back through
        // redo.
        if (!v.undoStack.empty()) {
            BrushPath bp = (BrushPath) v.undoStack.pop();
            v.redoStack.push(bp);
            v.paths.remove(bp);
            v.invalidate();
        }
        // This result is discarded and has no effect.
        v.undoStack.empty();
    }
}
