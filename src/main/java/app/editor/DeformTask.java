/*
 * Pushes the image along one drag on the editor's deform filter, from the fragment's recorded
 * touch start point to (dx, dy), with params.width and strength as the two size arguments, radius
 * 200 and intensity 0.02.
 */
package app.editor;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import app.codec.EditorWrapper;
import deform.DeformParams;

public final class DeformTask implements Runnable {
    public final EditorWrapper editor;
    public final float dx;
    public final float dy;
    public final DeformParams params;
    public final float strength;

    public DeformTask(EditorWrapper editor, float dx, float dy, DeformParams params, float strength) {
        this.editor = editor;
        this.dx = dx;
        this.dy = dy;
        this.params = params;
        this.strength = strength;
    }

    @Override
    public final void run() {
        EditorFragment editor = (EditorFragment) this.editor.target;
        CGEDeformFilterWrapper filter = editor.deformFilter;
        // No restore() is called here, so successive runs accumulate on the mesh.
        if (filter != null) {
            filter.forwardDeform(editor.touchStartX, editor.touchStartY, dx, dy, params.width, strength, 200f, 0.02F);
        }
    }
}
