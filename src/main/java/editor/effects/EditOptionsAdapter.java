/*
 * Serves one RecyclerView in one of three modes fixed by viewType: 0 lists font file names, 1
 * lists Shadow styles, and any other value lists the four FilterPreset adjustments built by the
 * context constructor. The items, filters and listener fields are untyped and change meaning with
 * the mode, so each method casts them per mode. selectedPosition is shared with the view holders,
 * which set it on a tap and call notifyDataSetChanged so binding can redraw the highlight.
 */
package editor.effects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import callbacks.EditorCallback;
import app.image.ImageFilters;
import sticker.Shadow;

public final class EditOptionsAdapter extends RecyclerView.Adapter {

    public final int viewType;
    /**
     * A List of font names or Shadows in modes 0 and 1; in the adjust mode, the filter config
     * string.
     */
    public Object items;
    public int selectedPosition;
    public Context context;
    /**
     * An EditorCallback in the adjust mode; FontViewHolder casts it to TextEditorDialog and
     * FilterClickListener to EditImageActivity.
     */
    public Object listener;
    /**
     * In the adjust mode, the list of FilterPreset rows.
     */
    public Object filters;

    public EditOptionsAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * Builds the adjust mode with presets ranging -1 to 1, 0.1 to 3, 0 to 3 and -1 to 10. Their
     * starting values 0, 1, 1 and 0 line up with brightness 0, contrast 1, saturation 1 and
     * sharpen 0 in the config string.
     */
    public EditOptionsAdapter(Context context, EditorCallback listener) {
        super();
        viewType = 2;
        items = "@adjust brightness 0 @adjust contrast 1 @adjust saturation 1 @adjust sharpen 0";
        selectedPosition = 0;
        this.context = context;
        this.listener = listener;
        // List order is the adapter position, so FilterClickListener's get(selectedPosition) picks
        // the tapped preset.
        this.filters = new ArrayList();
        ((ArrayList)filters).add(new FilterPreset(0, context.getString(2131886138), context.getDrawable(2131230935), context.getDrawable(2131230937), -1.0f, 0.0f, 1.0f));
        ((ArrayList)filters).add(new FilterPreset(1, context.getString(2131886175), context.getDrawable(2131231121), context.getDrawable(2131231122), 0.1f, 1.0f, 3.0f));
        ((ArrayList)filters).add(new FilterPreset(2, context.getString(2131886448), context.getDrawable(2131231592), context.getDrawable(2131231593), 0.0f, 1.0f, 3.0f));
        ((ArrayList)filters).add(new FilterPreset(3, context.getString(2131886463), context.getDrawable(2131231605), context.getDrawable(2131231606), -1.0f, 0.0f, 10.0f));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        // Switches on the fixed viewType, not on the per-position type argument.
        switch (viewType) {
            case 0:
                return new FontViewHolder(this, ((LayoutInflater)filters).inflate(2131558507, recyclerView, false));
            case 1:
                return new ShadowViewHolder(this, ((LayoutInflater)filters).inflate(2131558617, recyclerView, false));
            default:
                return new FilterViewHolder2(this, LayoutInflater.from(recyclerView.getContext()).inflate(2131558609,
                        recyclerView, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0: {
                FontViewHolder holder = (FontViewHolder)viewHolder;
                TextView view = holder.label;
                String item = (String) ((List)items).get(position);
                ImageFilters.setFontFromAsset(context, view, item);
                // The selected row gets the alternate background drawable, so notifyDataSetChanged
                // after a tap moves the highlight.
                Drawable background = ContextCompat.getDrawable(context, (position != selectedPosition) ?
                        2131230931 : 2131230934);
                holder.container.setBackground(background);
                break;
            }
            case 1: {
                ShadowViewHolder holder = (ShadowViewHolder)viewHolder;
                // Previews the shadow on the label itself, using the Shadow's radius, offsets and
                // color.
                Shadow shadow = (Shadow)((List)items).get(position);
                holder.label.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
                int resource = (position != selectedPosition) ? 2131230931 : 2131230934;
                Drawable background = ContextCompat.getDrawable(context, resource);
                holder.container.setBackground(background);
                break;
            }
            default: {
                FilterViewHolder2 holder = (FilterViewHolder2)viewHolder;
                holder.label.setText(((ArrayList<FilterPreset>)filters).get(position).name);
                // The selected preset shows its selectedIcon and the other text color; every other
                // row shows its plain icon.
                Drawable icon = (position != selectedPosition) ?
                        ((ArrayList<FilterPreset>)filters).get(position).icon :
                        ((ArrayList<FilterPreset>)filters).get(position).selectedIcon;
                holder.icon.setImageDrawable(icon);
                int color = (position == selectedPosition) ? 2131100299 : 2131099777;
                holder.label.setTextColor(ContextCompat.getColor(context, color));
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The count comes from the same source as binding: the items list in modes 0 and 1,
        // filters otherwise.
        switch (viewType) {
            case 0:
                return ((List)items).size();
            case 1:
                return ((List)items).size();
            default:
                return ((ArrayList<FilterPreset>)filters).size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each font and shadow row its own view type, so a holder is
        // reused only for the same position.
        switch(viewType) {
            case 0:
            case 1:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }
}
