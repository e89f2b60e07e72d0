/*
 * Supplies bitmaps to the native image library by decoding asset files by name, and recycles each
 * bitmap the library hands back.
 */
package app.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import java.io.IOException;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Loads images from the app's assets for the CGE native library.
 */
public final class AssetImageLoader implements CGENativeLibrary.LoadImageCallback {

    public final EditImageActivity activity;

    public AssetImageLoader(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bitmap loadImage(String name, Object arg) {
        try {
            // A missing or unreadable asset yields null instead of an exception.
            return BitmapFactory.decodeStream(activity.getAssets().open(name));
        } catch (IOException e) {
            return null;
        }
    }

    @Override  // org.wysaid.nativePort.CGENativeLibrary.LoadImageCallback
    public final void loadImageOK(Bitmap bitmap, Object arg) {
        // The bitmap can't be drawn after this call.
        bitmap.recycle();
    }
}
