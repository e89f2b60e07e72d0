/*
 * Row holder for MagicBrushAdapter; the click listener is attached to the circular brush button
 * rather than to the row view itself.
 */
package editor.effects;

import android.view.View;

import com.example.eaglegallery.R;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;


public final class MagicBrushHolder extends RecyclerView.ViewHolder {

    public final CircleImageView brushButton;

    public final MagicBrushAdapter adapter;

    public MagicBrushHolder(final MagicBrushAdapter adapter, final View itemView) {
        super(itemView);

        this.adapter = adapter;

        brushButton = itemView.findViewById(R.id.background_item_item);
        brushButton.setOnClickListener(new MagicBrushClickListener(this));
    }
}
