/*
 * Shows one font choice and, on tap, makes it the adapter's selection. The dialog's preview text
 * switches to that font, and its font options record the file name and index before the list is
 * redrawn.
 */
package editor.effects;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;

import app.image.ImageFilters;
import editor.TextEditorDialog;

/**
 * Text Font Types View Holder
 */
public final class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView label;
    public final ConstraintLayout container;
    public final EditOptionsAdapter adapter;

    public FontViewHolder(EditOptionsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        label = (TextView)view.findViewById(R.id.item_selected);
        container = (ConstraintLayout)view.findViewById(R.id.item_opacity_main2);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getLayoutPosition();
        adapter.selectedPosition = position;

        TextEditorDialog listener = (TextEditorDialog) adapter.listener;
        // With no dialog attached, the selection still moves and the list still redraws.
        if (listener != null) {
            // The font name is looked up again by position in ImageFilters.getFontFileNames, so
            // that list must share order with the adapter's items list.
            ImageFilters.setFontFromAsset(listener.getContext(), listener.fontPreview, (String) ImageFilters.getFontFileNames().get(adapter.selectedPosition));

            listener.fontOptions.fontName = (String) ImageFilters.getFontFileNames().get(adapter.selectedPosition);
            listener.fontOptions.fontIndex = position;
        }
        adapter.notifyDataSetChanged();
    }
}
