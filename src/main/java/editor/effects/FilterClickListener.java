/*
 * Handles a tap on an adjust preset row. It stores the row position as the adapter's selection,
 * applies that FilterPreset through the activity, and redraws the list so the icon and color
 * highlight move.
 */
package editor.effects;

import android.view.View;

import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import java.util.ArrayList;

public final class FilterClickListener implements View.OnClickListener {

    public final FilterViewHolder2 holder;

    public FilterClickListener(FilterViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FilterViewHolder2 holder = this.holder;
        // A negative position means the holder is no longer bound, so the tap is ignored.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        EditOptionsAdapter adapter = holder.adapter;
        ((EditImageActivity)adapter.listener).applyFilterPreset((FilterPreset) ((ArrayList) adapter.filters).get(adapter.selectedPosition));
        adapter.notifyDataSetChanged();
    }
}
