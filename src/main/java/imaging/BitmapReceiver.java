package imaging;

import android.graphics.Bitmap;

/** Takes the bitmap a background render produced. */
public interface BitmapReceiver {
    /**
     * Given the result once the render has produced it.
     */
    void setResultBitmap(Bitmap bitmap);
}
