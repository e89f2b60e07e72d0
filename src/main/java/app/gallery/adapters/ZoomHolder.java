package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

import recycler.BaseHolder;

/**
 * Holder with a zoomable photo and an icon.
 */
public final class ZoomHolder extends BaseHolder {

    public ImageView icon;
    public PhotoView photo;

    public ZoomHolder(View itemView) {
        super(itemView);
    }
}
