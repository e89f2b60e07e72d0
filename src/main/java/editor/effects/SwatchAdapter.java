/*
 * Shows color swatches from the hex strings returned by ImageFilters.getColorPalette, one circle
 * per string, filled and stroked with that color. The selected swatch gets a white background. The
 * fully transparent entry gets its own stroke when selected and a drawable backing when not.
 * SwatchClickListener updates selectedPosition and reports the color string to the listener.
 */
package editor.effects;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import callbacks.FilterCallback;
import app.image.ImageFilters;

/**
 * Adapter for color swatches
 */
public final class SwatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public int selectedPosition;
    public ArrayList<String> colors;
    public FilterCallback listener;

    public SwatchAdapter(Context context, FilterCallback listener) {
        colors = ImageFilters.getColorPalette();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Leaves colors, context and listener unset; they must be assigned before the list is shown.
     */
    public SwatchAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchViewHolder(this,
                LayoutInflater.from(parent.getContext()).inflate(2131558466,
                        parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SwatchViewHolder holder = (SwatchViewHolder) viewHolder;
        holder.swatch.setFillColor(Color.parseColor(colors.get(i)));
        holder.swatch.setStrokeColor(Color.parseColor(colors.get(i)));

        if (selectedPosition == i) {
            // Matched by exact string, so only the literal #00000000 entry gets the special
            // drawing.
            if(colors.get(i).equals("#00000000")) {
                holder.swatch.setBackgroundColor(Color.parseColor("#00000000"));
                holder.swatch.setStrokeColor(Color.parseColor("#FF4081"));
            } else {
                holder.swatch.setBackgroundColor(Color.WHITE);
            }
        } else {
            if(colors.get(i).equals("#00000000")) {
                holder.swatch.setBackground(context.getDrawable(2131231522));
                holder.swatch.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                // Unselected colors use their own color as background, while the selected one
                // keeps a white background behind its fill.
                holder.swatch.setBackgroundColor(Color.parseColor(colors.get(i)));
            }
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
