/*
 * Binds one palette swatch and turns a tap into a selection. The tapped Insets item becomes the
 * adapter's current item in shapes, and its position becomes selectedPosition. The adapter's
 * listener, if any, is notified, and the whole list is redrawn so PaletteAdapter can swap the
 * swatch images.
 */
package editor.effects;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;

import java.util.List;

import app.image.Insets;

/**
 * Palette item view holder
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public final ImageView swatch;
    public final PaletteAdapter adapter;

    public ColorViewHolder(PaletteAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        swatch = itemView.findViewById(R.id.sticker_image_view_pic);
        swatch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getLayoutPosition();
        // Tapping the swatch that is already selected does nothing, so the listener is not
        // notified twice for one choice.
        if(adapter.selectedPosition == position) {
            return;
        }
        adapter.shapes = (Insets) ((List) adapter.items).get(position);
        adapter.selectedPosition = position;
        if (adapter.listener != null) {
            adapter.listener.onColorSelected((Insets) adapter.shapes);
        }
        adapter.notifyDataSetChanged();
    }
}
