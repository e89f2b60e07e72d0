/*
 * Supplies thumbnail rows to a RecyclerView in one of two modes fixed by the constructor's
 * viewType: 0 binds items as MosaicItem rows loaded through Glide into EffectItemHolder, and any
 * other value binds FilterItem drawables into FilterViewHolder. The public items, context and
 * borderWidth fields must be assigned before the list is shown, and fragment too for mode 0,
 * because binding and the holders read them directly. Holders write selectedPosition on click and
 * rebind, which moves the highlight border.
 */
package editor.effects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public final class EffectAdapter extends RecyclerView.Adapter {
    public final int viewType;

    public EffectAdapter(final int viewType) {
        this.viewType = viewType;
    }

    /**
     * Index of the highlighted row; holders set it on click and each bind compares it with the
     * bound position.
     */
    public int selectedPosition;

    public ArrayList items;
    public int borderWidth;
    public Context context;
    public DialogFragment fragment;

    @Override
    public final int getItemCount() {
        ArrayList items;

        switch (viewType) {
            case 0:
            {
                items = this.items;

                break;
            }
            default:
                items = this.items;
        }

        return items.size();
    }

    @Override
    public final void onBindViewHolder(
        final RecyclerView.ViewHolder holder,
        final int position
    ) {
        switch (viewType) {
            case 0: {
                EffectItemHolder holder1 = (EffectItemHolder) holder;
                Context context = this.context;

                Glide.with(context)
                    .load(((MosaicItem)this.items.get(position)).imageSource)
                    .into(holder1.thumbnail);

                // Only the selected row gets the color resource; every other row gets color 0,
                // which is fully transparent, so every row keeps the same border width and only
                // the selected one shows it.
                holder1.thumbnail.setBorderColor(selectedPosition == position
                    ? ContextCompat.getColor(context, 2131100287)
                    : 0);
                holder1.thumbnail.setBorderWidth(borderWidth);

                break;
            }
            default: {
                FilterViewHolder holder1 = (FilterViewHolder)holder;

                holder1.thumbnail.setImageResource(((FilterItem)items.get(position)).imageRes);
                holder1.thumbnail.setBorderColor(selectedPosition == position
                    ? ContextCompat.getColor(context, 2131100287)
                    : 0);
                holder1.thumbnail.setBorderWidth(borderWidth);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        // The holder class follows the fixed viewType, not the type argument, so all rows of one
        // adapter share a holder class, and both branches inflate the same layout.
        switch (viewType) {
            case 0:
                return new EffectItemHolder(
                    this,
                    LayoutInflater.from(parent.getContext()).inflate(2131558620, parent, false)
                );

            default:
                return new FilterViewHolder(
                    this,
                    LayoutInflater.from(parent.getContext()).inflate(2131558620, parent, false)
                );
        }
    }
}
