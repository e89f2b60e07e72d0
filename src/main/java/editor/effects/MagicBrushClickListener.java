/*
 * Makes a tapped brush the current one: its layout position becomes the adapter's selection, the
 * brush at that index goes to the editor's draw view, and rows rebind to move the border.
 */
package editor.effects;

import android.view.View;

import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import drawing.BrushDrawView;
import app.editor.MagicBrush;

public final class MagicBrushClickListener implements View.OnClickListener {
    public final MagicBrushHolder holder;

    public MagicBrushClickListener(final MagicBrushHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        holder.adapter.selectedPosition = holder.getLayoutPosition();
        final MagicBrush brush = (MagicBrush) MagicBrushAdapter.brushes.get(holder.adapter.selectedPosition);
        ((BrushDrawView) ((EditImageActivity) holder.adapter.activity).editorTools.drawView).setCurrentMagicBrush(brush);
        holder.adapter.notifyDataSetChanged();
    }
}
