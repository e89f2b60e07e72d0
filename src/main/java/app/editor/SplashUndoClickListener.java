/*
 * Moves the top of undoStack onto redoStack and removes that path from paths, so it stops being
 * drawn but can be redone; an empty undoStack changes nothing.
 */
package app.editor;

import android.view.View;

import brush.BrushPath;

import com.example.eaglegallery.photoeditor.SplashView;

/**
 * Click on the undo button in the splash editor.
 */
public final class SplashUndoClickListener implements View.OnClickListener {
    public final SplashFragment owner;

    public SplashUndoClickListener(SplashFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SplashView v = owner.splashView;

        if (!v.undoStack.empty()) {
            BrushPath bp = (BrushPath) v.undoStack.pop();
            v.redoStack.push(bp);
            v.paths.remove(bp);
            v.invalidate();
        }
        v.undoStack.empty();
    }
}
