package app.gallery.adapters;

import android.view.View;

import recycler.BaseHolder;

/**
 * Holder that adds no view fields; views are stored on the adapter instead.
 */
public final class PlaceholderHolder extends BaseHolder {

    public PlaceholderHolder(View itemView) {
        super(itemView);
    }
}
