// Stand-in for org.wysaid.nativePort.CGENativeLibrary (the CGE native library, not served): the
// filters here load no texture files, so the asset loader the app registers is not kept.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bitmap, Object arg);
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
    }
}
