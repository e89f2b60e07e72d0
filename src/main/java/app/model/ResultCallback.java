/*
 * Callback with one method for a loaded result and one for updating a photo holder with payloads.
 */
package app.model;

import com.google.android.gms.internal.ads.Ty;

import java.util.ArrayList;

public interface ResultCallback {
    void onLoaded(Ty result, Object context);
    void onUpdate(PhotoViewHolder holder, int position, ArrayList payloads,
                  PhotoViewHolder originalHolder);
}
