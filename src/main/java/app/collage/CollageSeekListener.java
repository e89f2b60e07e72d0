/*
 * Applies a picked frame colour to the collage view. Kind 2 treats the value as a position in a
 * preset colour list, and any other kind passes it straight through as an ARGB colour.
 */
package app.collage;

import app.adapters.CollageCallback;
import app.collage.model.CollageConstants;
import app.pickers.SeekCallback;
import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;

public final class CollageSeekListener implements SeekCallback, CollageCallback {
    public final int kind;
    public final CollageActivity activity;

    public CollageSeekListener(CollageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public void onItemSelected(int progress) {
        switch (this.kind) {
            case 2:
                CollageActivity collageActivity = this.activity;

                // The pattern index is reset before any colour is applied, including when the
                // picker panel is opened instead.
                collageActivity.collageView.patternIndex = 0;
                // Position 1 shows the picker panel instead of applying a preset color
                if (progress == 1) {
                    collageActivity.colorPickerPanel.setVisibility(0);
                    return;
                }
                // Position 0 maps to -1, which as an ARGB int is opaque white. Positions from 2
                // upward index the preset colour table.
                collageActivity.collageView.setFrameColor(progress == 0 ? -1 : CollageConstants.colors[progress]);
                return;

            default:
                CollageActivity collageActivity1 = this.activity;

                collageActivity1.collageView.setFrameColor(progress);
        }
    }
}
