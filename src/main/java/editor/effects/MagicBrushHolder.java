package editor.effects;

import android.view.View;

import com.example.eaglegallery.R;

import de.hdodenhof.circleimageview.CircleImageView;

import recycler.BaseViewHolder;

/**
 * Row showing one magic brush icon; only the icon button, not the whole row, reacts to taps.
 */
public final class MagicBrushHolder extends BaseViewHolder {

    public final CircleImageView brushButton;

    public final MagicBrushAdapter adapter;

    public MagicBrushHolder(final MagicBrushAdapter adapter, final View itemView) {
        super(itemView);

        this.adapter = adapter;

        brushButton = itemView.findViewById(R.id.background_item_item);
        brushButton.setOnClickListener(new MagicBrushClickListener(this));
    }
}
