/*
 * Holds a grid cell's thumbnail, check icon, play icon and overlay; MediaAdapter3 fills all four
 * when its kind is 0.
 */
package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageGridHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public ImageView checkIcon;
    public ImageView playIcon;
    public RelativeLayout overlay;

    public ImageGridHolder(View itemView) {
        super(itemView);
    }

}
