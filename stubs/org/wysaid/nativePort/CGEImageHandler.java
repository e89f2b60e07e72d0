// Stand-in for org.wysaid.nativePort.CGEImageHandler, the CGE native image filter engine (not
// served): a plain stand-in, each filter run gives back a copy of the input bitmap.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap source;
    private Bitmap result;

    public boolean initWithBitmap(Bitmap bitmap) {
        source = bitmap;
        result = bitmap;
        return bitmap != null;
    }

    public void setFilterWithConfig(String config) {
    }

    public void setFilterWithAddres(long address) {
    }

    public void setFilterIntensity(float intensity) {
    }

    public void processFilters() {
        if (source != null) {
            result = source.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    public Bitmap getResultBitmap() {
        return result == null ? null : result.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void release() {
        source = null;
        result = null;
    }
}
