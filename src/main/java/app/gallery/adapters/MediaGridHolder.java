package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import recycler.BaseHolder;

/**
 * Holder for a grid cell with thumbnail, selection check icon, play badge and overlay.
 */
public final class MediaGridHolder extends BaseHolder {

    public ImageView thumbnail;
    public ImageView checkIcon;
    public ImageView playIcon;
    public RelativeLayout overlay;

    public MediaGridHolder(View itemView) {
        super(itemView);
    }

}
