/*
 * Runnable that performs one of four layout jobs on the image editor, chosen by the step given at
 * construction. The jobs are: sliding every tool panel down, making the panels fully opaque again,
 * closing brush mode by baking its strokes into the photo, and sizing the photo view to the aspect
 * ratio of its render viewport. It only reads and changes the editor's views and tools, so it
 * belongs on the UI thread. The last two jobs both end by switching the loading state off.
 */
package app.album;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import com.example.eaglegallery.photoeditor.PhotoEditorView;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import java.util.Iterator;
import java.util.Stack;

import app.image.ImageFilters;
import drawing.BrushDrawView;
import drawing.EditAction;
import drawing.BrushRegion;
import brush.BrushPath;

public final class EditLayoutRunnable implements Runnable {

    public final EditImageActivity editor;
    /**
     * Steps 0, 1 and 2 have their own cases. Any other value runs the viewport sizing in default.
     */
    public final int step;

    public EditLayoutRunnable(EditImageActivity editImageActivity, int step) {
        this.step = step;
        this.editor = editImageActivity;
    }

    @Override
    public final void run() {
        EditImageActivity editor = this.editor;
        switch (this.step) {
            case 0:
                editor.slideDown(editor.brushPanel);
                editor.slideDown(editor.filterPanel);
                editor.slideDown(editor.adjustPanel);
                editor.slideDown(editor.stickerPanel);
                editor.slideDown(editor.textPanel);
                editor.slideDown(editor.cropPanel);
                return;
            case 1:
                editor.brushPanel.setAlpha(1.0f);
                editor.filterPanel.setAlpha(1.0f);
                editor.adjustPanel.setAlpha(1.0f);
                editor.stickerPanel.setAlpha(1.0f);
                editor.textPanel.setAlpha(1.0f);
                editor.cropPanel.setAlpha(1.0f);
                return;
            case 2:
                editor.editorTools.setBrushDrawingMode(false);

                editor.redoIcon.setVisibility(View.GONE);
                editor.undoIcon.setVisibility(View.GONE);
                editor.eraserIcon.setVisibility(View.GONE);

                editor.slideDown(editor.brushPanel);
                editor.slideUp(editor.bottomToolsLayout);
                // Re-constrain the editor area; non-purchasers keep a 120dp top margin
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(editor.rootLayout);
                // Side codes follow ConstraintSet: 1 is left, 2 right, 3 top and 4 bottom. Here
                // the container's top meets the root's top. Below, its bottom meets the top of the
                // bottom toolbar, so the photo area ends above the tools.
                constraintSet.connect(editor.editorContainer.getId(), 3, editor.rootLayout.getId(), 3, editor.getApplicationContext().getSharedPreferences("PHOTO_EDITOR_PRO", 0).getBoolean("is_purchased", false) ? 0 : ImageFilters.dpToPx(editor.getApplicationContext(), 120));
                constraintSet.connect(editor.editorContainer.getId(), 1, editor.rootLayout.getId(), 1, 0);
                constraintSet.connect(editor.editorContainer.getId(), 4, editor.bottomToolsLayout.getId(), 3, 0);
                constraintSet.connect(editor.editorContainer.getId(), 2, editor.rootLayout.getId(), 2, 0);
                constraintSet.applyTo(editor.rootLayout);

                // Merge the brush strokes into the current bitmap
                PhotoEditorView photoEditorView = editor.photoEditorView;
                BrushDrawView brushDrawView = (BrushDrawView) editor.editorTools.drawView;
                Bitmap currentBitmap = photoEditorView.getCurrentBitmap();
                int width = brushDrawView.getWidth();
                int height = brushDrawView.getHeight();
                // Both bitmaps take the draw view's size, not the photo's. The current photo is
                // stretched into that rectangle, so the merged result has the view's dimensions.
                Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Bitmap strokesBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(resultBitmap);
                Canvas strokesCanvas = new Canvas(strokesBitmap);
                canvas.drawBitmap(currentBitmap, null, new RectF(0.0f, 0.0f, width, height), null);
                // A Stack iterates from its bottom, so actions replay oldest first and later
                // strokes cover earlier ones.
                Iterator it = ((Stack) brushDrawView.drawActions).iterator();
                while (it.hasNext()) {
                    EditAction editAction = (EditAction) it.next();
                    BrushRegion brushRegion = editAction.region;
                    // Region actions paste their stored bitmap into their bounds. Path actions
                    // draw their path with their paint. An action with neither draws nothing.
                    if (brushRegion != null) {
                        // The view's shared bitmapRect is overwritten with each region's bounds
                        // and reused as the draw target.
                        Rect rect = brushDrawView.bitmapRect;
                        int left = brushRegion.left;
                        rect.set(left, brushRegion.top, brushRegion.right, brushRegion.bottom);
                        strokesCanvas.drawBitmap(editAction.region.bitmap, (Rect) null, rect, brushDrawView.bitmapPaint);
                    } else {
                        BrushPath brushPath = editAction.path;
                        if (brushPath != null) {
                            strokesCanvas.drawPath(brushPath.path, brushPath.paint);
                        }
                    }
                }
                // Strokes are drawn on their own transparent layer first, so each stroke's paint
                // acts only on that layer. The finished layer is then laid over the photo in one
                // pass.
                canvas.drawBitmap(strokesBitmap, null, new RectF(0.0f, 0.0f, width, height), null);
                photoEditorView.setImageSource(resultBitmap);

                // Once the photo holds the strokes, the live drawing is cleared, so the strokes
                // now exist only in the new image.
                editor.editorTools.clearDrawing();
                editor.setLoading(false);
                editor.showMainTools();
                return;
            default:
                int state = EditImageActivity.STATE_FLAG;
                editor.getClass();
                try {
                    Display defaultDisplay = editor.getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getSize(point);
                    int screenWidth = point.x;
                    int containerHeight = editor.editorContainer.getHeight();
                    int viewportWidth = editor.photoEditorView.getGLSurfaceView().getRenderViewport().width;
                    float viewWidth = viewportWidth;
                    float viewHeight = editor.photoEditorView.getGLSurfaceView().getRenderViewport().height;
                    // Compares the height the photo would need at full screen width with the
                    // container's height. Example: screen width 1080 and viewport 1000x1500 give
                    // 1620. With a 1500 container that does not fit, so the width becomes
                    // 1500*1000/1500 = 1000 and the height fills the parent.
                    if (((int) ((screenWidth * viewHeight) / viewWidth)) <= containerHeight) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the view sits centred
                        // along whichever axis has spare room.
                        layoutParams.addRule(13);
                        editor.photoEditorView.setLayoutParams(layoutParams);
                        editor.photoEditorView.setVisibility(View.VISIBLE);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) ((containerHeight * viewWidth) / viewHeight), RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.addRule(13);
                        editor.photoEditorView.setLayoutParams(layoutParams);
                        editor.photoEditorView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Loading is cleared even when the sizing threw.
                editor.setLoading(false);
                return;
        }
    }
}
