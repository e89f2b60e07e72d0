/*
 * Composites at the source image's resolution. The splash view's bitmap, plus either its sticker
 * or its brush paths, is first drawn at view size. That whole layer is then stretched over a copy
 * of sourceBitmap. It reads splashView, sourceBitmap and toolPanel from the owning SplashFragment.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import brush.BrushPath;
import sticker.Sticker;

import com.example.eaglegallery.photoeditor.SplashView;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import java.util.Stack;

/**
 * Click on the apply button in the splash editor.
 *
 * Draws the splash view's result over the source bitmap, hands it to the
 * EditImageActivity's editor view and dismisses the dialog.
 */
public final class SplashApplyClickListener implements View.OnClickListener {
    public final SplashFragment owner;

    public SplashApplyClickListener(SplashFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SplashFragment s = owner;
        ToolPanelView callback = s.toolPanel;
        SplashView splashView = s.splashView;
        Bitmap original = s.sourceBitmap;

        int w = splashView.getWidth();
        int h = splashView.getHeight();
        // The layer is in view pixels: a 1080 by 1080 view gives a 1080 by 1080 layer, whatever
        // the source size.
        Bitmap overlay = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);
        Canvas overlayCanvas = new Canvas(overlay);
        overlayCanvas.drawBitmap(splashView.bitmap, null,
                new RectF(0.0f, 0.0f, w, h), null);

        // Mode 0 ignores the recorded paths; any other mode ignores the sticker. A sticker whose
        // borderVisible is false is not drawn.
        if (splashView.currentSplashMode == 0) {
            // mode 0: draw the sticker if it is shown
            Sticker opSticker = splashView.sticker;
            if (opSticker != null && opSticker.borderVisible) {
                opSticker.draw(overlayCanvas);
            }
            splashView.invalidate();
        } else {
            // otherwise draw the recorded paths onto the overlay
            for (BrushPath bp : (Stack<BrushPath>) splashView.paths) {
                overlayCanvas.drawPath(bp.path, bp.paint);
            }
        }

        Bitmap finalBitmap = Bitmap.createBitmap(
                original.getWidth(), original.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas finalCanvas = new Canvas(finalBitmap);
        finalCanvas.drawBitmap(original, null,
                new RectF(0.0f, 0.0f, original.getWidth(), original.getHeight()), null);
        // Stretching the view-sized layer rescales it; for example, a 1080-wide view over a
        // 3240-wide source scales it by 3.
        finalCanvas.drawBitmap(overlay, null,
                new RectF(0.0f, 0.0f, original.getWidth(), original.getHeight()), null);

        // toolPanel must refer to an EditImageActivity, or this cast throws ClassCastException
        // before the dialog is dismissed.
        EditImageActivity activity = (EditImageActivity) callback;
        activity.photoEditorView.setImageSource(finalBitmap);
        activity.editState = 1;

        owner.dismiss();
    }
}
