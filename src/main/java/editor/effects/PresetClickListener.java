/*
 * Applies a tapped effect preset. It records the position on the adapter and sends that preset's
 * config to the photo editor view. It then resets the brightness and contrast seek bars to 100 and
 * 70, sets intensity 0.7 when the current tool is 10, and redraws the list.
 */
package editor.effects;

import android.view.View;

import com.example.eaglegallery.photoeditor.PhotoEditorView;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import app.image.FilterPreset;

public final class PresetClickListener implements View.OnClickListener {

    public final PresetViewHolder holder;

    public PresetClickListener(PresetViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PresetViewHolder holder = this.holder;
        int position = holder.getAdapterPosition();
        // Unbound holders report a negative position, so the tap is dropped.
        if (position < 0) {
            return;
        }
        holder.adapter.selectedPosition = position;
        PresetAdapter adapter = holder.adapter;
        EditImageActivity activity = (EditImageActivity)adapter.activity;
        ((PhotoEditorView) activity.editorTools.photoEditorView).setFilterEffect(((FilterPreset) adapter.items.get(adapter.selectedPosition)).config);
        activity.brightnessSeek.setProgress(100);
        activity.contrastSeek.setProgress(70);
        if(activity.currentTool == 10) {
            activity.photoEditorView.getGLSurfaceView().setFilterIntensity(0.7f);
        }
        adapter.notifyDataSetChanged();
    }
}
