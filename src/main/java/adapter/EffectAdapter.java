/*
 * Shows each string of items as a padded, centred text cell, with the cell at selectedIndex on the
 * selection colour. A tap goes through selectItem, which rebinds every row so the highlight moves
 * to the new cell. The index then goes to the optional valueSetter, and applyAction runs last, so
 * it sees the new value.
 */
package adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ApplyAction;
import app.text.ValueSetter;

/**
 * One of the effect panel's lists: a row of effect names; a tap selects the effect, stores its index
 * and applies the effects.
 */
public final class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectHolder> {
    public final String[] items;
    public final ApplyAction applyAction;
    /**
     * Optional; when null, a tap still selects and applies but stores no value.
     */
    public ValueSetter valueSetter;
    /**
     * Starts at 0, so the first item is highlighted until another is chosen; it is not
     * range-checked.
     */
    public int selectedIndex;

    public EffectAdapter(String[] items, ApplyAction applyAction) {
        this.items = items;
        this.applyAction = applyAction;
    }

    public void selectItem(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 12 dp in pixels, e.g. 36 px at density 3.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        return new EffectHolder(view);
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        holder.label.setText(items[position]);
        holder.label.setBackgroundColor(position == selectedIndex ? 0xFF2196F3 : 0xFF424242);
        holder.label.setTextColor(0xFFFFFFFF);
        holder.label.setOnClickListener(v -> {
            // Read at click time rather than taken from position, because the holder may have been
            // rebound since; taps that resolve to NO_POSITION are dropped.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            selectItem(clicked);
            if (valueSetter != null) {
                valueSetter.setValue(clicked);
            }
            applyAction.apply();
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static final class EffectHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public EffectHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
