package app.gallery.adapters;

import android.view.View;

import recycler.BaseHolder;

/**
 * Holder that adds no view fields.
 */
public final class EmptyHolder extends BaseHolder {

    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
