package app.collage;

import android.graphics.Color;
import android.widget.SeekBar;

import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;

import app.collage.model.CollageCell;

/**
 * What the collage's seek bars change: the frame's size, the spacing between the cells, the
 * frame's hue and, for scrapbook photos, the blur of their shadow.
 */
public final class CollageSliderController {
    public final CollageActivity activity;
    public final SeekBar sizeSeekBar;
    public final SeekBar radiusSeekBar;

    public CollageSliderController(CollageActivity activity, SeekBar sizeSeekBar, SeekBar radiusSeekBar) {
        this.activity = activity;
        this.sizeSeekBar = sizeSeekBar;
        this.radiusSeekBar = radiusSeekBar;
    }

    public void onSizeSeek(SeekBar seekBar, int progress) {
        // progress is the frame, in pixels, on each side of the collage.
        activity.collageView.applyBorderSize(progress);
    }

    public void onRadiusSeek(SeekBar seekBar, int progress) {
        CollageView view = activity.collageView;
        // Keeps the current layout; progress becomes the spacing, which selectLayout clamps.
        view.selectLayout(view.currentLayoutIndex, progress);
    }

    /** Progress 0 to 100 runs once round the colour wheel. */
    public void onBackgroundSeek(int progress) {
        // e.g. 50 gives hue 180; saturation 0.5 and value 1 keep the frame a pale tint.
        activity.collageView.setFrameColor(Color.HSVToColor(new float[]{progress * 3.6f, 0.5f, 1f}));
    }

    public void setBlurRadius(int radius) {
        for (CollageCell cell : activity.collageView.currentLayout().cells) {
            // Only the current layout's cells change; 0 or less removes the shadow.
            if (radius > 0) {
                cell.bitmapPaint.setShadowLayer(radius, 0, 0, 0xFF000000);
            } else {
                cell.bitmapPaint.clearShadowLayer();
            }
        }
        activity.collageView.invalidate();
    }
}
