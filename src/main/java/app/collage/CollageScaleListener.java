/*
 * Scales the selected collage cell on pinch gestures, using the shared CollageView for the
 * selection, the active layout and redraws. Each event clamps the detector's factor, stores it and
 * the cell on the view, scales the cell and invalidates.
 */
package app.collage;

import android.view.ScaleGestureDetector;

import app.collage.model.CollageCell;
import app.collage.model.CollageLayout;

public final class CollageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CollageView collageView;

    public CollageScaleListener(CollageView collageView) {
        this.collageView = collageView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // A negative selectedIndex means no cell is selected; the event is still reported as
        // consumed.
        if (collageView.selectedIndex >= 0) {
            collageView.scaleFactor = detector.getScaleFactor();
            detector.isInProgress();
            // Each event's factor is clamped to 0.1–5.0, so 6.2 becomes 5.0 and 0.05 becomes 0.1.
            collageView.scaleFactor = Math.max(0.1f, Math.min(collageView.scaleFactor, 5.0f));
            CollageLayout collageLayout = (CollageLayout) collageView.layouts.get(collageView.currentLayoutIndex);
            collageView.selectedCell = collageLayout.cells[collageView.selectedIndex];
            if (collageView.activity.isScrapBook) {
                collageView.selectedCell.scale(collageView.scaleFactor, collageView.scaleFactor);
            } else {
                CollageCell collageCell = collageView.selectedCell;
                float scale = collageView.scaleFactor;
                // The matrix is scaled about the cell's bounds center, and applyMatrix then
                // applies the new matrix to the cell.
                collageCell.matrix.postScale(scale, scale, collageCell.bounds.centerX(), collageView.selectedCell.bounds.centerY());
                collageCell.applyMatrix();
            }
            collageView.invalidate();
            collageView.requestLayout();
        }
        return true;
    }
}
