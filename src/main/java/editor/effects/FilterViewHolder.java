/*
 * Each row holds the shared EffectAdapter. A click records the row as the adapter's
 * selectedPosition, hands that FilterItem's maskFrame to the SplashFragment's splashView, and
 * redraws the whole list.
 */
package editor.effects;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;

import app.editor.SplashFragment;

/**
 * Row of the splash/blur shape list; a tap puts that shape on the splash view.
 */
public final class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final RoundedImageView thumbnail;

    public FilterViewHolder(EffectAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = itemView.findViewById(2131362815);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click that arrives while the row is being removed or rebound has no position, and
        // indexing items with it would fail.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedPosition = getAdapterPosition();
        SplashFragment fragment = (SplashFragment) adapter.fragment;
        fragment.splashView.setSticker(((FilterItem) adapter.items.get(adapter.selectedPosition)).maskFrame);
        adapter.notifyDataSetChanged();
    }
}
