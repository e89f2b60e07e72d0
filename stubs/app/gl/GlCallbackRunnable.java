// Stand-in for the GL-thread job of CGE's ImageGLSurfaceView (lazyFlush): runs the given job, then
// renders the image handler's result again. The kind is kept as the caller passes it.
package app.gl;

public final class GlCallbackRunnable implements Runnable {
    public final EditGlView view;
    public final Runnable job;
    public final int kind;

    public GlCallbackRunnable(EditGlView view, Runnable job, int kind) {
        this.view = view;
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
        job.run();
        if (view.imageHandler != null) {
            view.imageHandler.processFilters();
        }
        view.requestRender();
    }
}
