/*
 * Handles taps on background options. The tapped position becomes the PaletteAdapter's selection,
 * and the matching BackgroundOption is applied to the CanvasBackgroundFragment's canvasFrame and
 * previewImage before all rows rebind. The adapter's listener must be that fragment and its shapes
 * an ArrayList of BackgroundOption, or the casts fail.
 */
package editor.effects;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.eaglegallery.R;

import java.util.ArrayList;

import app.editor.CanvasBackgroundFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class OverlayItemHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

    public final PaletteAdapter adapter;

    public final View frame;

    public final ConstraintLayout innerBackground;

    public OverlayItemHolder(final PaletteAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.frame = itemView.findViewById(R.id.frame);
        this.innerBackground = itemView.findViewById(R.id.inner_background);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps during row removal or before layout report NO_POSITION and are ignored without
        // changing the selection.
        final int selected = getAdapterPosition();
        if (selected == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedPosition = selected;

        final CanvasBackgroundFragment fragment = (CanvasBackgroundFragment) adapter.listener;
        final BackgroundOption option = ((ArrayList<BackgroundOption>) adapter.shapes).get(selected);

        // Color options use value as a color and hide the blur view, Blur only shows the blur
        // view, and every other option uses value as a drawable resource and hides the blur view.
        if (option.isColor) {
            fragment.canvasFrame.setBackgroundColor(option.value);
            fragment.previewImage.setVisibility(View.GONE);
        } else if (option.label.equals("Blur")) {
            fragment.previewImage.setVisibility(View.VISIBLE);
        } else {
            fragment.canvasFrame.setBackgroundResource(option.value);
            fragment.previewImage.setVisibility(View.GONE);
        }
        fragment.canvasFrame.invalidate();

        adapter.notifyDataSetChanged();
    }
}
