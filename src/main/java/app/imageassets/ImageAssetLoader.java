/*
 * Stores the image folder and the images map to use, and takes a Context only when the drawable
 * callback is a View.
 */
package app.imageassets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetLoader {
    public static final Object lock = new Object();
    public final Context context;
    public final String baseUrl;
    public final Map images;

    public ImageAssetLoader(Drawable.Callback callback, String imagesFolder, Map images) {
        // Adds a trailing slash when one is missing, so "images" becomes "images/"; null, empty or
        // already slashed folders pass through unchanged.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder = imagesFolder + '/';
        }

        this.baseUrl = imagesFolder;
        // Without a View there is no Context, so the given map is replaced by a fresh empty one
        // and context stays null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.images = new HashMap();
            this.context = null;
        } else {
            this.context = ((View)callback).getContext();
            this.images = images;
        }
    }
}
