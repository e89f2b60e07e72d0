/*
 * Handles seek bar changes for several editor screens, with mode choosing both the type target is
 * cast to and what each callback does. Mode 0 drives the editor fragment's beautify filter, 1 a
 * canvas margin, 2 and 3 the mosaic and splash brush, 4 the collage sliders, and any other value
 * an effect fragment's adjustment. Dragging updates live state through onProgressChanged, while
 * onStopTrackingTouch does the rest once per drag: setting the filter config, rebuilding brush
 * paints, setting blur, or applying adjustments.
 */
package app.editor;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.photoeditor.MosaicView;
import com.example.eaglegallery.photoeditor.SplashView;
import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;
import com.example.eaglegallery.ui.activities.home.collage.widgets.HintSeekBar;

import java.text.MessageFormat;

import app.editor2.AdjustmentParams;
import app.collage.CollageSliderController;
import app.image.ImageFilters;
import app.text.EffectFragment;

public final class SeekBarListener
        implements SeekBar.OnSeekBarChangeListener {
    /**
     * Selects the target type and the branch in all three callbacks; a target of another type
     * makes the cast throw ClassCastException.
     */
    public final int mode;
    public final Object target;

    /**
     * obj is stored as target and i as mode, unchanged.
     */
    public SeekBarListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    private final void applyProgress(SeekBar seekBar, int n, boolean bl) {
    }

    private final void resetBrush(SeekBar seekBar) {
    }

    private final void hideHint(SeekBar seekBar) {
    }

    private final void showHint(SeekBar seekBar) {
    }

    private final void updateBrushSize(SeekBar seekBar) {
    }

    private final void updateMargin(SeekBar seekBar) {
    }

    private final void updateBlur(SeekBar seekBar) {
    }

    @Override  public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        switch (mode) {
            // Mode 0 does nothing while dragging; its filter is set only when the drag ends.
            case 0: {
                break;
            }
            case 1: {
                CanvasBackgroundFragment fragment = (CanvasBackgroundFragment) target;
                ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) fragment.canvasImage.getLayoutParams();
                // Progress is read as dp and converted to pixels, then used as the same margin on
                // all four sides of the canvas image.
                int px = ImageFilters.dpToPx(fragment.getContext(), progress);
                params.setMargins(px, px, px, px);
                fragment.canvasImage.setLayoutParams(params);
                return;
            }
            case 2: {
                ((MosaicFragment) target).mosaicView.setBrushBitmapSize(25 + progress);
                return;
            }
            case 3: {
                ((SplashFragment) target).splashView.setBrushBitmapSize(25 + progress);
                return;
            }
            case 4: {
                // The bar's id picks which slider callback runs; other ids, including the blur
                // bar, are ignored here, and a null sliderController skips the call.
                int id = seekBar.getId();
                CollageActivity currentFragment = (CollageActivity) target;
                if (id == R.id.seekbar_init_bg) {
                    CollageSliderController controller = currentFragment.sliderController;
                    if (controller != null) {
                        controller.onBackgroundSeek(progress);
                    }
                } else if (id == R.id.seekbar_size) {
                    CollageSliderController controller = currentFragment.sliderController;
                    if (controller != null) {
                        controller.onSizeSeek(controller.sizeSeekBar, progress);
                    }
                } else if (id == R.id.seekbar_radius) {
                    CollageSliderController controller = currentFragment.sliderController;
                    if (controller != null) {
                        controller.onRadiusSeek(controller.radiusSeekBar, progress);
                    }
                }
                return;
            }
            default: {
                EffectFragment fragment = (EffectFragment) this.target;
                // The value label and its layout params are looked up once and cached on the
                // fragment, so later calls reuse them.
                if (((EffectFragment) fragment).valueText == null) {
                    ((EffectFragment) fragment).valueText = (TextView) ((EffectFragment) fragment).contentView.findViewById(R.id.tex_temp_value);
                }
                if (((EffectFragment) fragment).valueTextParams == null) {
                    ((EffectFragment) fragment).valueTextParams = (LinearLayout.LayoutParams) ((EffectFragment) fragment).valueText.getLayoutParams();
                }
                // The text is set before measuring so its bounds match the new value; the left
                // margin is then thumb centre minus half the text width, so thumb centre 120 and
                // text width 20 give margin 110.
                Rect thumbBounds = ((HintSeekBar) seekBar).getSeekBarThumb().getBounds();
                ((EffectFragment) fragment).valueText.setText(String.valueOf(progress));
                ((EffectFragment) fragment).valueText.getPaint().getTextBounds(((EffectFragment) fragment).valueText.getText().toString(), 0, ((EffectFragment) fragment).valueText.getText().length(), ((EffectFragment) fragment).textBounds);
                // keep the value label centred over the thumb
                ((EffectFragment) fragment).valueTextParams.setMargins(thumbBounds.centerX() - ((EffectFragment) fragment).textBounds.width() / 2, 0, 0, 0);
                ((EffectFragment) fragment).valueText.setLayoutParams(((EffectFragment) fragment).valueTextParams);
                // Values are only stored in adjustmentParams here and applied when the drag stops;
                // for the centred types progress 50 gives 0.
                AdjustmentParams params = ((EffectFragment) fragment).adjustmentParams;
                int type = params.adjustType;
                if (type == 0) {
                    // Brightness scales by 3 below 50 and by 5 above it: progress 20 gives -90 and
                    // progress 80 gives 150.
                    int offset = progress - 50;
                    params.brightness = offset < 0 ? offset * 3 : offset * 5;
                    return;
                }
                if (type == 2) {
                    // Progress 70 gives contrast 40.
                    params.contrast = (progress - 50) * 2;
                    return;
                }
                if (type == 3) {
                    params.saturation = progress;
                    return;
                }
                if (type == 4) {
                    params.warmth = progress - 50;
                    return;
                }
                if (type == 5) {
                    // Progress 30 gives sharpness 0.3.
                    params.sharpness = ((float) progress) / 100.0F;
                    return;
                }
                if (type == 6) {
                    float radius;
                    // A quarter of progress, capped at 25, then truncated: 30 gives 7 and 120
                    // gives 25.
                    params.blurRadius = (int) ((radius = (float) progress / 4.0F) > 25.0F ? 25.0F : radius);
                    return;
                }
                if (type == 7) {
                    // Progress 101 gives tint 51/255, about 0.2.
                    params.tint = ((float) (progress - 50) * 1.0F) / 255.0F;
                    return;
                }
                // adjustType values with no branch, such as 1, leave params unchanged.
                if (type != 8) {
                    return;
                }
                params.highlight = ((float) (progress - 50) * 1.0F) / 255.0F;
            }
        }
    }

    @Override  public void onStartTrackingTouch(SeekBar seekBar) {
        // Only the effect fragment reacts to a touch start: it shows the value label, looking it
        // up first if onProgressChanged has not cached it yet.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                break;
            }
            default: {
                EffectFragment fragment = (EffectFragment) this.target;
                if (fragment.valueText == null) {
                    fragment.valueText = (TextView) fragment.contentView.findViewById(R.id.tex_temp_value);
                }
                fragment.valueText.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override  public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                EditorFragment activity = (EditorFragment) this.target;
                // Progress 0 clears the filter with an empty config; otherwise progress goes into
                // the beautify config, so 35 gives "@beautify face 1 35 640".
                if (activity.seekBar.getProgress() == 0) {
                    activity.glView.setFilterWithConfig("");
                }else{
                    // Progress is turned into a string before formatting so MessageFormat inserts
                    // its digits as they are, without the grouping separator it would add to a
                    // number such as 1000.
                    activity.glView.setFilterWithConfig( MessageFormat.format("@beautify face 1 {0} 640",  activity.seekBar.getProgress()+""));
                }
                return;
            }
            case 1: {
                break;
            }
            case 2: {
                // Releasing the bar starts a fresh path with touchStarted false and rebuilds both
                // paints from the view's current brushSize, so the next stroke uses it.
                MosaicView view = ((MosaicFragment) this.target).mosaicView;
                view.drawPath = new Path();
                view.touchStarted = false;
                view.erasePaint.setAntiAlias(true);
                view.erasePaint.setDither(true);
                view.erasePaint.setStyle(Paint.Style.FILL);
                view.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                view.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                Paint paint = view.erasePaint;
                paint.setStrokeWidth(view.brushSize);
                // The eraser gets a 15 px normal blur mask for soft edges and DST_OUT, which
                // clears the layer where it draws; its style ends as STROKE because that call
                // comes last.
                paint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
                paint.setStrokeWidth((float) view.brushSize);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                paint.setStyle(Paint.Style.STROKE);
                view.mosaicPaint.setAntiAlias(true);
                view.mosaicPaint.setDither(true);
                view.mosaicPaint.setStyle(Paint.Style.FILL);
                view.mosaicPaint.setStrokeJoin(Paint.Join.ROUND);
                view.mosaicPaint.setStrokeCap(Paint.Cap.ROUND);
                view.mosaicPaint.setStrokeWidth((float) view.brushSize);
                // The mosaic paint draws over the layer with SRC_OVER and also ends as a stroke of
                // brushSize width.
                view.mosaicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                view.mosaicPaint.setStyle(Paint.Style.STROKE);
                view.mosaicPaint.setStrokeWidth((float) view.brushSize);
                view.invalidate();
                return;
            }
            case 3: {
                SplashView view = ((SplashFragment) this.target).splashView;
                // Same reset as the mosaic case, but only the eraser paint is rebuilt and it has
                // no blur mask.
                view.drawPath = new Path();
                view.erasePaint.setAntiAlias(true);
                view.erasePaint.setDither(true);
                view.erasePaint.setStyle(Paint.Style.FILL);
                view.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                view.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                view.erasePaint.setStrokeWidth(view.brushSize);
                view.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                view.erasePaint.setStyle(Paint.Style.STROKE);
                view.touchStarted = false;
                view.invalidate();
                return;
            }
            case 4: {
                // Only the blur bar acts on release: progress / 4 is clamped to 0..25 and
                // truncated, so 57 gives 14.25 and then 14; sliderController must already be set
                // here.
                if (seekBar.getId() == R.id.seekbar_blur) {
                    float radius = (float) seekBar.getProgress() / 4.0f;
                    if (radius > 25.0f) {
                        radius = 25.0f;
                    }
                    if (radius < 0.0f) {
                        radius = 0.0f;
                    }
                    Log.e("CreateCollageActivity", "blur radius " + radius);
                    ((CollageActivity) this.target).sliderController.setBlurRadius((int) radius);
                }
                return;
            }
            default: {
                // Hides the value label and applies the values gathered in adjustmentParams during
                // the drag.
                EffectFragment fragment = (EffectFragment) this.target;
                if (fragment.valueText == null) {
                    fragment.valueText = (TextView) fragment.contentView.findViewById(R.id.tex_temp_value);
                }
                fragment.valueText.setVisibility(View.INVISIBLE);
                ((EffectFragment) this.target).applyAdjustment();
                return;
            }
        }
    }

}
