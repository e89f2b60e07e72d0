/*
 * A click stores the row's layout position as the adapter's selectedPosition. It then sets that
 * Shadow on the TextEditorDialog's textData, applies its radius, offset and colour to the preview
 * text, and redraws the whole list.
 */
package editor.effects;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;

import java.util.List;

import editor.TextEditorDialog;
import sticker.Shadow;

/**
 * Row of the text shadow list; a tap gives the text that shadow.
 */
public final class ShadowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final EditOptionsAdapter adapter;
    public final TextView label;
    public final ConstraintLayout container;

    public ShadowViewHolder(EditOptionsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        label = view.findViewById(R.id.label);
        container = view.findViewById(R.id.container);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = getLayoutPosition();
        TextEditorDialog listener = (TextEditorDialog) adapter.listener;
        // The adapter's listener must be the TextEditorDialog; with no listener, only the
        // selection changes.
        if (listener != null) {
            Shadow shadow = (Shadow) ((List) adapter.items).get(adapter.selectedPosition);
            // The shadow goes into the template at once, not when Done is tapped.
            listener.textData.shadow = shadow;
            listener.fontPreview.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        }
        adapter.notifyDataSetChanged();
    }
}
