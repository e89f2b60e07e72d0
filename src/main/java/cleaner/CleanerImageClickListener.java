/*
 * Removes the tapped entry from the collage picker's static selection lists, then refreshes the
 * strip and the count label. The image and rotation lists are changed together so their indices
 * stay paired.
 */
package cleaner;

import android.view.View;

import com.example.eaglegallery.ui.activities.home.collage.ImagesSelectionActivity;

import app.gallery.adapters.MediaAdapter;

/**
 * A tap on a picked image in the collage picker's strip takes it out of the selection.
 */
public final class CleanerImageClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int position;

    public CleanerImageClickListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when this listener is made, and earlier removals can leave it past
        // the list's end. Such a tap is ignored.
        if (position >= ImagesSelectionActivity.selectedItems.size()) {
            return;
        }
        ImagesSelectionActivity.selectedItems.remove(position);
        ImagesSelectionActivity.selectedRotations.remove(position);
        adapter.notifyDataSetChanged();
        ((ImagesSelectionActivity) adapter.context).countText.setText(String.valueOf(ImagesSelectionActivity.selectedItems.size()));
    }
}
