/*
 * Holds a video cell's thumbnail and play icon, which MediaAdapter3 sets when its kind is not 0.
 */
package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public ImageView playIcon;

    public VideoHolder(View itemView) {
        super(itemView);
    }
}
