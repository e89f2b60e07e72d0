/*
 * Bundles a grid cell's thumbnail, check icon, play icon and overlay as public fields; the
 * constructor leaves all of them null.
 */
package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaGridHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public ImageView checkIcon;
    public ImageView playIcon;
    public RelativeLayout overlay;

    public MediaGridHolder(View itemView) {
        super(itemView);
    }

}
