/*
 * Holds the CircleView of one color swatch. Taps on the circle itself, not the whole row, go to a
 * SwatchClickListener tied to this holder.
 */
package editor.effects;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;
import com.github.pavlospt.CircleView;


/**
 * Color swatch view holder
 */
public final class SwatchViewHolder extends RecyclerView.ViewHolder {

    public final CircleView swatch;
    public final SwatchAdapter adapter;

    public SwatchViewHolder(SwatchAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        swatch = itemView.findViewById(R.id.color_palette_item_swatch);
        swatch.setOnClickListener(new SwatchClickListener(this));
    }
}
