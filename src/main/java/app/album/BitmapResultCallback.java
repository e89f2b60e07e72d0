/*
 * Receives one bitmap from a render callback and stores it in slot 0 of a caller-owned array,
 * which another thread polls until it is non-null.
 */
package app.album;

import android.graphics.Bitmap;

import imaging.BitmapReceiver;

public final class BitmapResultCallback implements BitmapReceiver {
    public final int index;
    public final Bitmap[] results;

    public BitmapResultCallback(Bitmap[] bitmapArr, int i) {
        this.index = i;
        this.results = bitmapArr;
    }

    @Override
    public final void setResultBitmap(Bitmap bitmap) {
        // Both branches write slot 0, so the index never changes where the bitmap lands.
        switch (this.index) {
            case 0:
                this.results[0] = bitmap;
                return;
            default:
                this.results[0] = bitmap;
                return;
        }
    }
}
