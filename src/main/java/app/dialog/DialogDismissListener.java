package app.dialog;

import app.gl.EditGlView;

import app.editor.EditorFragment;
import app.editor.EditorRunnable;

/**
 * Kind 9: the body-reshape dialog's GL surface is ready, so it gets the photo and a deform filter.
 */
public final class DialogDismissListener implements EditGlView.OnSurfaceCreatedCallback {
    public final Object value;
    public final int kind;

    public DialogDismissListener(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void surfaceCreated() {
        // value must be the EditorFragment, or the cast throws.
        EditorFragment fragment = (EditorFragment) value;
        // The photo is set before the filter is made, so the filter is built for it.
        fragment.glView.setImageBitmap(fragment.originalBitmap);
        new EditorRunnable(fragment, 2).run();
    }
}
