/*
 * Click handler that dismisses the CanvasBackgroundFragment it was built with and does no other
 * work.
 */
package app.editor;

import android.view.View;

public final class EditorCloseListener implements View.OnClickListener {
    public final CanvasBackgroundFragment editorFragment;

    public EditorCloseListener(CanvasBackgroundFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onClick(View v) {
        editorFragment.dismiss();
    }
}
