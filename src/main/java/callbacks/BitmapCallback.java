package callbacks;

import android.graphics.Bitmap;

/**
 * Receives a bitmap made on another thread (the GL view's render, the editor's merged image).
 */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
