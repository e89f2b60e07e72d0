/*
 * Keeps one album cell's views as public fields; the constructor only hands the row to
 * RecyclerView, so each field stays null until something assigns it.
 */
package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public ImageView playIcon;
    public TextView  title;
    public RelativeLayout overlay;

    public AlbumHolder(View itemView) {
        super(itemView);
    }
}
