package cleaner;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A picked image in the collage picker's strip (MediaAdapter type 3).
 */
public final class CleanerImagesHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves both views null; whoever binds the holder must set them.
     */
    public ImageView thumbnail;
    public CardView card;

    public CleanerImagesHolder(View itemView) {
        super(itemView);
    }
}
