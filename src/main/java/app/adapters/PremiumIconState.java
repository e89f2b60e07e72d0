/*
 * Displays each drawable id in icons as a square image cell, with the cell at selectedPosition on
 * the selection colour and the others transparent. A tap stores the new position, tells the
 * listener, then rebinds every row so the highlight moves. refreshIcons does the same rebind for
 * the collage view, which sets selectedPosition itself when a layout is chosen from code.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of layout thumbnails under the collage; the selected one is highlighted and a tap
 * hands its position to the listener.
 */
public final class PremiumIconState extends RecyclerView.Adapter<PremiumIconState.IconHolder> {
    public int[] icons;
    public int selectedPosition;
    public final CollageCallback listener;

    public PremiumIconState(int[] icons, CollageCallback listener) {
        this.icons = icons;
        this.listener = listener;
    }

    public void refreshIcons() {
        notifyDataSetChanged();
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // A 56 dp square with an eighth of its side as padding: at density 2 that is 112 px with
        // 14 px of padding.
        int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new IconHolder(view);
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        holder.icon.setImageResource(icons[position]);
        // 0 gives unselected cells a fully transparent background.
        holder.icon.setBackgroundColor(position == selectedPosition ? 0xFF2196F3 : 0);
        holder.icon.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            if (clicked != RecyclerView.NO_POSITION) {
                selectedPosition = clicked;
                // The listener runs before the rebind, and it already sees the updated
                // selectedPosition.
                listener.onItemSelected(clicked);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    public static final class IconHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public IconHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
