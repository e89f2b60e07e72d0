package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseHolder;

/**
 * Holder for a folder row with an icon and a name label.
 */
public final class FolderHolder extends BaseHolder {

    public ImageView icon;
    public TextView  label;

    public FolderHolder(View itemView) {
        super(itemView);
    }
}
