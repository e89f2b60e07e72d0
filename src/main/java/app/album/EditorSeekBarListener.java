/*
 * Seek bar listener whose mode maps slider progress onto one editor setting: eraser size, brush
 * size, selected sticker opacity, the selected adjust filter's value, or overall filter intensity.
 * onProgressChanged applies the value at once, during drags as well as programmatic changes.
 * onStopTrackingTouch enables the eraser again when an eraser-size drag ends.
 */
package app.album;

import android.widget.SeekBar;

import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import java.util.ArrayList;

import app.task.EditorTools;
import drawing.BrushDrawView;
import sticker.Sticker;
import editor.effects.FilterPreset;
import app.gl.EditGlView;

public final class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EditImageActivity editor;
    /**
     * 0 is eraser, 1 brush, 2 sticker alpha and 3 adjust filter. 4 and any other value set filter
     * intensity.
     */
    public final int mode;

    public EditorSeekBarListener(EditImageActivity editImageActivity, int mode) {
        this.mode = mode;
        this.editor = editImageActivity;
    }

    private void dimBar(SeekBar bar) {
    }

    private void resetBar(SeekBar bar) {
    }

    private void syncBar(SeekBar bar) {
    }

    private void markBar(SeekBar bar) {
    }

    private void clearBar(SeekBar bar) {
    }

    private void pulseBar(SeekBar bar) {
    }

    private void flashBar(SeekBar bar) {
    }

    private void lockBar(SeekBar bar) {
    }

    private void sweepBar(SeekBar bar) {
    }

    private void nudgeBar(SeekBar bar) {
    }

    private void padBar(SeekBar bar) {
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                EditorTools eraserTools = editor.editorTools;
                float eraserSize = (float) progress;
                BrushDrawView eraserView = (BrushDrawView) eraserTools.drawView;
                if (eraserView != null) {
                    eraserView.setBrushEraserSize(eraserSize);
                    return;
                }
                return;
            case 1:
                EditorTools brushTools = editor.editorTools;
                // Brush size has a floor of 10: progress 0 gives 10 and progress 20 gives 30.
                float brushSize = (float) (progress + 10);
                BrushDrawView brushView = (BrushDrawView) brushTools.drawView;
                if (brushView != null) {
                    brushView.setBrushSize(brushSize);
                    return;
                }
                return;
            case 2:
                Sticker handlingSticker = editor.photoEditorView.getCurrentSticker();
                if (handlingSticker != null) {
                    // Progress is passed as the alpha unscaled.
                    handlingSticker.setAlpha(progress);
                    return;
                }
                return;
            case 3:
                // Reads the preset at the adapter's selected position, which must be a valid index
                // into the filter list.
                FilterPreset filterPreset = (FilterPreset) ((ArrayList) editor.optionsAdapter.filters).get(editor.optionsAdapter.selectedPosition);
                EditorTools filterTools = editor.editorTools;
                // Normalised to 0..1 by the bar's max; for example, 25 of 100 gives 0.25.
                float level = ((float) progress) / ((float) bar.getMax());
                if (filterTools != null) {
                    filterPreset.intensity = level;
                    float value = filterPreset.minValue;
                    // Map the 0..1 level onto min..mid..max
                    if (!(level <= 0.0f)) {
                        float maxValue = filterPreset.maxValue;
                        if (level >= 1.0f) {
                            value = maxValue;
                        } else {
                            float midValue = filterPreset.value;
                            if (level <= 0.5f) {
                                // The lower half runs linearly from min to the preset's mid value.
                                // With min 0, mid 1 and max 2, level 0.25 gives 0 + 0.5*1 = 0.5,
                                // and level 0.5 gives exactly the mid value.
                                value += level * 2.0f * (midValue - value);
                            } else {
                                // The upper half runs from mid to max, measured back from max.
                                // Level 0.75 gives 2 + 0.5*(1-2) = 1.5, so both halves meet at the
                                // mid value.
                                value = maxValue + ((1.0f - level) * 2.0f * (midValue - maxValue));
                            }
                        }
                    }
                    int presetId = filterPreset.id;
                    EditGlView glView = (EditGlView) filterTools.glView;
                    // The value goes to the preset's filter of the adjust configuration.
                    glView.setFilterIntensityForIndex(value, presetId);
                    return;
                }
                return;
            case 4:
                // Progress is read as a percentage, so 100 gives intensity 1.0.
                editor.photoEditorView.setFilterIntensity(((float) progress) / 100.0f);
                return;
            default:
                editor.photoEditorView.setFilterIntensity(((float) progress) / 100.0f);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        switch (this.mode) {

        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        switch (this.mode) {
            case 0:
                // This happens once on release, not on every progress step. The size itself was
                // already set during the drag.
                editor.editorTools.enableEraser();
                return;
            default:
                return;
        }
    }
}
