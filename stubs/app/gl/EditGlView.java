// Stand-in for CGE's org.wysaid.view.ImageGLSurfaceView (a native GL renderer, not served), under
// the name the editor code uses. A plain stand-in: no GL thread, queued events run at once, the
// image handler gives back copies of the bitmap, and the view draws its bitmap fitted in the view.
package app.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import org.wysaid.nativePort.CGEImageHandler;

public class EditGlView extends GLSurfaceView {
    public CGEImageHandler imageHandler;
    public Object renderer;
    public OnSurfaceCreatedCallback surfaceCreatedCallback;
    public Bitmap bitmap;
    public String filterConfig = "";
    public float filterIntensity = 1.0f;
    public final Viewport viewport = new Viewport();

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    public static class Viewport {
        public int x, y, width, height;
    }

    public EditGlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    // The surface exists once the view is attached: the handler is made then, as CGE does on
    // its surface-created callback.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (imageHandler == null) {
            imageHandler = new CGEImageHandler();
            renderer = imageHandler;
            if (bitmap != null) {
                imageHandler.initWithBitmap(bitmap);
            }
            if (surfaceCreatedCallback != null) {
                surfaceCreatedCallback.surfaceCreated();
            }
        }
    }

    public CGEImageHandler getImageHandler() {
        return imageHandler;
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (imageHandler != null && bitmap != null) {
            imageHandler.initWithBitmap(bitmap);
            imageHandler.setFilterWithConfig(filterConfig);
            imageHandler.processFilters();
        }
        calcViewport();
        requestRender();
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config == null ? "" : config;
        if (imageHandler != null) {
            imageHandler.setFilterWithConfig(filterConfig);
            imageHandler.processFilters();
        }
        requestRender();
    }

    public void setFilterIntensity(float intensity) {
        // The value is only stored: CGE passes the intensity to the image handler, but here no
        // filter or drawing uses it.
        filterIntensity = intensity;
        requestRender();
    }

    public void setFilterIntensityForIndex(float intensity, int index) {
        // The index is ignored here, whereas CGE sets the intensity of the filter at that index.
        filterIntensity = intensity;
        requestRender();
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        Bitmap result = imageHandler != null ? imageHandler.getResultBitmap() : null;
        if (result == null && bitmap != null) {
            result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        callback.get(result);
    }

    public Viewport getRenderViewport() {
        return viewport;
    }

    @Override
    public void queueEvent(Runnable r) {
        r.run();
    }

    @Override
    public void requestRender() {
        // This redraws through onDraw instead of asking a GL thread for a frame.
        postInvalidate();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calcViewport();
    }

    // The image keeps its aspect ratio and is centred in the view.
    private void calcViewport() {
        int w = getWidth(), h = getHeight();
        if (bitmap == null || w == 0 || h == 0) {
            viewport.x = 0;
            viewport.y = 0;
            viewport.width = w;
            viewport.height = h;
            return;
        }
        float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        viewport.width = (int) (bitmap.getWidth() * scale);
        viewport.height = (int) (bitmap.getHeight() * scale);
        viewport.x = (w - viewport.width) / 2;
        viewport.y = (h - viewport.height) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, new Rect(viewport.x, viewport.y, viewport.x + viewport.width, viewport.y + viewport.height), null);
        }
    }
}
