/*
 * RecyclerView view holder exposing one public thumbnail ImageView, which the constructor leaves
 * null until a caller assigns it.
 */
package app.vault;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ImageHolder(View view) {
        super(view);
    }
}
