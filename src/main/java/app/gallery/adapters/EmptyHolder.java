/*
 * Minimal holder that keeps only the row view RecyclerView gives it, with no child views cached.
 */
package app.gallery.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
