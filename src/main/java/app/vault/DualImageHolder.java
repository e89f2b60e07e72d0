/*
 * RecyclerView view holder with two public ImageView slots that the constructor leaves null, so
 * callers must assign them before use.
 */
package app.vault;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class DualImageHolder extends RecyclerView.ViewHolder {
    public ImageView primaryImage;
    public ImageView secondaryImage;

    public DualImageHolder(View view) {
        super(view);
    }
}
