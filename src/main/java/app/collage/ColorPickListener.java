/*
 * Reacts to a value chosen in a picker. Kind 1 reads the value as a layout index and switches the
 * collage view to that layout. Kind 2 and every other kind use the value as a solid background
 * colour.
 */
package app.collage;

import android.graphics.Paint;

import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;

import app.adapters.CollageCallback;
import app.pickers.ColorCallback;

public final class ColorPickListener implements ColorCallback, CollageCallback {
    public final int kind;
    public final CollageActivity activity;

    public ColorPickListener(CollageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public void onItemSelected(int color) {
        switch (this.kind) {
            case 1:

                CollageView cv = this.activity.collageView;
                // Out-of-range indices wrap around: with 5 layouts, a value of 5 becomes 0 and -1
                // becomes 4. Values further out are clamped to those two ends, not wrapped by
                // modulo.
                cv.currentLayoutIndex = color;
                if (cv.currentLayoutIndex >= cv.layouts.size()) {
                    cv.currentLayoutIndex = 0;
                }
                if (cv.currentLayoutIndex < 0) {
                    cv.currentLayoutIndex = cv.layouts.size() - 1;
                }
                // The current border size is reapplied before the layout is selected with the
                // view's current spacing.
                cv.applyBorderSize(cv.borderSize);
                cv.selectLayout(cv.currentLayoutIndex, cv.spacing);

                return;
            case 2:
                // The background paint is created lazily. Its shader is cleared so the solid
                // colour replaces any pattern previously set on it.
                if (this.activity.collageView.backgroundPaint == null) {
                    this.activity.collageView.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                this.activity.collageView.backgroundPaint.setShader(null);
                this.activity.collageView.backgroundPaint.setColor(color);
                // postInvalidate queues a redraw and can be called from any thread.
                this.activity.collageView.postInvalidate();
                return;


            default:
                if (this.activity.collageView.backgroundPaint == null) {
                    this.activity.collageView.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                this.activity.collageView.backgroundPaint.setShader(null);
                this.activity.collageView.backgroundPaint.setColor(color);
                this.activity.collageView.postInvalidate();
                return;
        }
    }
}
