/*
 * Bare holder for FileGalleryAdapter cells; that adapter finds the child views itself on each
 * bind.
 */
package app.gallery.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderHolder extends RecyclerView.ViewHolder {

    public PlaceholderHolder(View itemView) {
        super(itemView);
    }
}
