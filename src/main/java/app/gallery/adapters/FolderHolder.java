/*
 * Holds a folder row's icon and label, which FolderListAdapter looks up once in onCreateViewHolder
 * and fills on each bind.
 */
package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView  label;

    public FolderHolder(View itemView) {
        super(itemView);
    }
}
