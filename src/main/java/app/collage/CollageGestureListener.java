/*
 * Routes gesture callbacks to one of three targets, chosen by the kind given at construction. Kind
 * 0 casts the target to a collage view, kind 1 to a text selection view and kind 2 to a touch
 * target. Each override handles only the kinds it knows and falls back to the default
 * SimpleOnGestureListener behaviour for the rest. For text, tap coordinates are mapped from view
 * space into content space through the inverse of the view's matrix before the hit test.
 */
package app.collage;

import android.graphics.Matrix;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.touch.TouchTarget;
import sticker.TextSelectionView;

public final class CollageGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final int kind;
    /**
     * Cast to the type implied by kind inside each callback; a target of another type fails with
     * ClassCastException.
     */
    public final Object target;

    public CollageGestureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                TextSelectionView textSelectionView = (TextSelectionView) this.target;
                textSelectionView.touchPoint[0] = motionEvent.getX();
                textSelectionView.touchPoint[1] = motionEvent.getY();
                // The inverse matrix is written into the view's reusable field and the touch point
                // is mapped in place, so touchPoint ends up in content coordinates.
                textSelectionView.viewState.matrix.invert(textSelectionView.inverseMatrix);
                Matrix matrix = textSelectionView.inverseMatrix;
                float[] points = textSelectionView.touchPoint;
                matrix.mapPoints(points, points);
                float[] mappedPoints = textSelectionView.touchPoint;
                // textSelected is recomputed on every double tap, so a double tap away from any
                // text clears it.
                textSelectionView.textSelected = textSelectionView.isTextAt(mappedPoints[0], mappedPoints[1]);
                if (textSelectionView.textSelected) {
                    Log.d("textSelected", "double Tapped at");
                    textSelectionView.textTapped = true;
                    textSelectionView.onTextTapped();
                } else {
                    textSelectionView.textTapped = false;
                }
                Log.d("Double Tap", "Tapped at");
                return true;

            default:
                return super.onDoubleTap(motionEvent);
        }
    }


    @Override
    public boolean onDown(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                TextSelectionView textSelectionView = (TextSelectionView) this.target;
                // Returning true while an item or text is selected claims the gesture. Otherwise
                // textTapped is reset and false is returned.
                if (textSelectionView.itemSelected || textSelectionView.textSelected) {
                    return true;
                }
                textSelectionView.textTapped = false;
                return false;

            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        switch (this.kind) {
            case 2:
                // Kind 2 reports flings as not consumed.
                return false;

            default:
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            case 2:
                TouchTarget touchTarget = (TouchTarget) this.target;
                View.OnLongClickListener onLongClickListener = touchTarget.longClickListener;
                // The long press is forwarded to the target's listener with the target's view;
                // with no listener set, it is ignored.
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(touchTarget.view);
                    return;
                }
                return;

            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                Log.d("Gestures", "onSingleTapConfirmed: ");
                return true;

            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                Log.d("Gestures", "onSingleTapUp: ");
                // While touch is locked no cell is selected, but the tap is still reported as
                // consumed.
                if (!((CollageView) this.target).touchLocked) {
                    ((CollageView) this.target).activity.collageView.selectCellAt(motionEvent.getX(), motionEvent.getY(), true);
                }
                return true;

            case 1:
                Log.d("Single Tap", "Tapped at");
                TextSelectionView textSelectionView = (TextSelectionView) this.target;
                textSelectionView.touchPoint[0] = motionEvent.getX();
                textSelectionView.touchPoint[1] = motionEvent.getY();
                textSelectionView.viewState.matrix.invert(textSelectionView.inverseMatrix);
                Matrix matrix = textSelectionView.inverseMatrix;
                float[] points = textSelectionView.touchPoint;
                matrix.mapPoints(points, points);
                float[] mappedPoints = textSelectionView.touchPoint;
                textSelectionView.textSelected = textSelectionView.isTextAt(mappedPoints[0], mappedPoints[1]);
                if (textSelectionView.textSelected) {
                    Log.d("textSelected", "single Tapped at");
                    textSelectionView.textTapped = true;
                    textSelectionView.onTextTapped();
                } else {
                    textSelectionView.textTapped = false;
                }
                // Consumed when an item is selected or the tap hit text; otherwise it returns
                // false so the event is not claimed.
                return !textSelectionView.itemSelected ? textSelectionView.textSelected : true;

            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
