/*
 * Handles a swatch tap: it ignores unbound holders, records the position as selected, sends that
 * hex color string to the adapter's listener, and redraws the list.
 */
package editor.effects;

import android.view.View;

public final class SwatchClickListener implements View.OnClickListener {

    public final SwatchViewHolder holder;

    public SwatchClickListener(SwatchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        SwatchViewHolder holder = this.holder;
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        SwatchAdapter adapter = holder.adapter;
        adapter.listener.onColorSelected((String) adapter.colors.get(adapter.selectedPosition));
        adapter.notifyDataSetChanged();
    }
}
