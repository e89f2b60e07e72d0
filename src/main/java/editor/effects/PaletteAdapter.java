/*
 * Drives a RecyclerView in one of two modes fixed by viewType. Mode 0 shows Insets items as image
 * swatches, and ColorViewHolder stores the picked item in shapes. Any other mode shows
 * BackgroundOption entries from shapes, with items holding a Context for the frame drawables.
 * selectedPosition is written by ColorViewHolder and read on every bind, so notifyDataSetChanged
 * moves the highlight.
 */
package editor.effects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.image.Insets;

/**
 * Adapter for palette icons and background options
 */
public final class PaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int viewType;
    /**
     * A List of Insets in mode 0; a Context in the other mode.
     */
    public Object items;
    /**
     * The selected Insets in mode 0; the list of BackgroundOption in the other mode.
     */
    public Object shapes;
    public int selectedPosition;
    /**
     * May be null; ColorViewHolder checks it before calling.
     */
    public ColorSelectionListener listener;

    public PaletteAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (viewType) {
            case 0:
                return new ColorViewHolder(this,
                        LayoutInflater.from(parent.getContext()).inflate(2131558521, parent, false));
            default:
                return new OverlayItemHolder(this,
                        LayoutInflater.from(parent.getContext()).inflate(2131558621, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewType) {
            case 0: {
                ColorViewHolder holder = ((ColorViewHolder) viewHolder);
                Insets item = (Insets) ((List) items).get(i);
                // For example, with selectedPosition 2, only row 2 shows its right image, and rows
                // 0 and 1 show their bottom image.
                if (i == selectedPosition) {
                    holder.swatch.setImageResource(item.right);
                } else {
                    holder.swatch.setImageResource(item.bottom);
                }
                break;
            }
            default: {
                OverlayItemHolder holder = (OverlayItemHolder) viewHolder;
                BackgroundOption option = (BackgroundOption) ((ArrayList) shapes).get(i);
                // isColor decides whether value is applied as a raw color or as a background
                // resource.
                if (option.isColor) {
                    holder.innerBackground.setBackgroundColor(option.value);
                } else {
                    holder.innerBackground.setBackgroundResource(option.value);
                }
                // in this mode items holds the context
                Context context = (Context) items;
                holder.frame.setBackground(context.getDrawable(selectedPosition == i ? 2131230934 : 2131230933));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return ((List) items).size();
            default:
                // In the background mode, the count comes from shapes rather than items, since
                // items holds a Context there.
                return ((ArrayList) shapes).size();
        }
    }
}
