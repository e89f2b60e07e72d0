/*
 * Runs one of three editor actions, chosen by mode, against an EditorFragment's GL view and deform
 * filter. Mode 0 sizes and centres the photo editor view to the render viewport. Mode 1 restores
 * the existing deform filter and redraws; ToolMenuClickListener queues this mode onto the GL
 * view's thread through GlCallbackRunnable. Any other mode builds a new deform filter and installs
 * it on the image handler, so it must run before mode 1 can do anything.
 */
package app.editor;

import android.widget.RelativeLayout;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.nativePort.CGEImageHandler;

public final class EditorRunnable implements Runnable {
    /**
     * Chooses the branch run() takes: 0 resizes the editor view, 1 restores the deform filter, and
     * any other value creates a new one.
     */
    public final int mode;
    public final EditorFragment owner;

    public EditorRunnable(EditorFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                EditorFragment owner = this.owner;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        owner.glView.getRenderViewport().width, owner.glView.getRenderViewport().height);
                // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the view, sized exactly to the
                // viewport, sits centred in its parent.
                params.addRule(13);
                owner.photoEditorView.setLayoutParams(params);
                break;
            case 1:
                EditorFragment owner2 = this.owner;
                CGEDeformFilterWrapper df = owner2.deformFilter;
                // Until the default branch has stored a filter this field is null, and the branch
                // then does nothing.
                if (df != null) {
                    df.restore();
                    owner2.glView.requestRender();
                }
                break;
            default:
                EditorFragment owner3 = this.owner;
                float scaleW = owner3.originalBitmap.getWidth();
                float scaleH = owner3.originalBitmap.getHeight();
                // fit the deform mesh into the render viewport without upscaling
                float scale = Math.min(owner3.glView.getRenderViewport().width / scaleW,
                        owner3.glView.getRenderViewport().height / scaleH);
                // Example: a 4000x3000 bitmap in a 1000x1000 viewport gives scale min(0.25, 0.333)
                // = 0.25 and a 1000x750 mesh; a 500x400 bitmap gives scale 2 and keeps 500x400.
                if (scale < 1.0f) {
                    scaleW *= scale;
                    scaleH *= scale;
                }
                CGEDeformFilterWrapper deformFilter2 = owner3.deformFilter = CGEDeformFilterWrapper.create(
                        (int) scaleW, (int) scaleH, 10.0f);
                // The new filter replaces whatever the fragment held before and keeps up to 200
                // undo steps.
                deformFilter2.setUndoSteps(200);
                if (owner3.deformFilter != null) {
                    CGEImageHandler handler = owner3.glView.getImageHandler();
                    // The handler receives the filter by its native address, and processFilters
                    // then applies it to the image.
                    handler.setFilterWithAddres(owner3.deformFilter.getNativeAddress());
                    handler.processFilters();
                }
                break;
        }
    }
}
