package app.editor;

import android.view.View;

import brush.BrushPath;

import com.example.eaglegallery.photoeditor.MosaicView;

/**
 * Click on the redo button in the mosaic editor.
 *
 * Pops from the redo stack and pushes back onto the drawn paths and the undo stack.
 */
public final class MosaicRedoClickListener implements View.OnClickListener {
    public final MosaicFragment owner;

    public MosaicRedoClickListener(MosaicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MosaicView v = owner.mosaicView;

        // Does nothing when the redo stack is empty; the restored path is pushed back onto both
        // paths and undo.
        if (!v.redoStack.empty()) {
            BrushPath bp = (BrushPath) v.redoStack.pop();
            v.paths.push(bp);
            v.undoStack.push(bp);
            v.invalidate();
        }
        // This result is discarded and has no effect.
        v.redoStack.empty();
    }
}
