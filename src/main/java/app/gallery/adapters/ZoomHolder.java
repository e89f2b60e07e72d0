/*
 * Keeps a row's icon and a zoomable PhotoView as public fields, which the constructor leaves null.
 */
package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoView;

import androidx.recyclerview.widget.RecyclerView;

public final class ZoomHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public PhotoView photo;

    public ZoomHolder(View itemView) {
        super(itemView);
    }
}
