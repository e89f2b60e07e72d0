// Stand-in for the GL-thread release job of CGE's ImageGLSurfaceView: drops the image handler.
package app.gl;

public final class GlReleaseRunnable implements Runnable {
    public final EditGlView view;
    public final int kind;

    public GlReleaseRunnable(EditGlView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.imageHandler = null;
        view.renderer = null;
    }
}
