/*
 * Keeps an icon and a label for one row; the constructor only passes the row view up, leaving both
 * fields null.
 */
package app.gallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView  label;

    public LabelHolder(View itemView) {
        super(itemView);
    }
}
