package app.launch;

import app.editor.EditImageTask;
import app.editor.EditorFragment;
import app.editor.EditorRunnable;

/**
 * Kind 12: after the body-reshape dialog bakes its result into the photo, a new deform filter is
 * made for the new photo (on the GL thread).
 */
public final class LaunchRunnable implements Runnable {
    public final Object value;
    public final int kind;

    public LaunchRunnable(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // value must be an EditImageTask whose owner is an EditorFragment, or the casts throw.
        // Kind 2 makes the deform filter.
        new EditorRunnable((EditorFragment) ((EditImageTask) value).owner, 2).run();
    }
}
