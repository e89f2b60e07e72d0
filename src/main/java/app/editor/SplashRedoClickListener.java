/*
 * Moves the most recently undone path back onto both paths and undoStack, so it is drawn again and
 * can be undone once more; an empty redoStack changes nothing.
 */
package app.editor;

import android.view.View;

import brush.BrushPath;

import com.example.eaglegallery.photoeditor.SplashView;

/**
 * Click on the redo button in the splash editor.
 */
public final class SplashRedoClickListener implements View.OnClickListener {
    public final SplashFragment owner;

    public SplashRedoClickListener(SplashFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SplashView v = owner.splashView;

        if (!v.redoStack.empty()) {
            BrushPath bp = (BrushPath) v.redoStack.pop();
            v.paths.push(bp);
            v.undoStack.push(bp);
            v.invalidate();
        }
        v.redoStack.empty();
    }
}
