/*
 * Holds a grid cell's thumbnail, check icon, play icon and overlay; the constructor looks nothing
 * up, so the fields stay null until assigned.
 */
package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbGridHolder extends RecyclerView.ViewHolder {

    public ImageView  thumbnail;
    public ImageView  checkIcon;
    public ImageView  playIcon;
    public RelativeLayout overlay;

    public ThumbGridHolder(View itemView) {
        super(itemView);
    }
}
