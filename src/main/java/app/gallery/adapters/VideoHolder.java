package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;

import recycler.BaseHolder;

/**
 * Holder for a video thumbnail with a play badge.
 */
public final class VideoHolder extends BaseHolder {

    public ImageView thumbnail;
    public ImageView playIcon;

    public VideoHolder(View itemView) {
        super(itemView);
    }
}
