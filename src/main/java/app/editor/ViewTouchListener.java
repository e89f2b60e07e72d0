/*
 * Touch listener shared by three targets, chosen by mode. Mode 0, for an EditorFragment, and the
 * default, for EditImageActivity, both make the photo editor's GL surface transparent while a
 * finger is down and opaque again on release. Mode 1 feeds finger lifts to a GestureTracker,
 * marking whether each tap follows the previous one within 300 ms.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

import app.gesture.GestureTracker;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * Cast according to mode: EditorFragment for 0, GestureTracker for 1 and EditImageActivity
     * otherwise; a target of another type throws ClassCastException in onTouch.
     */
    public final Object target;

    public ViewTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        Object target = this.target;
        switch (mode) {
            case 0:
                EditorFragment owner = (EditorFragment) this.target;
                int action = motionEvent.getActionMasked();
                // Down and every action other than up return true so the rest of the gesture keeps
                // arriving; up restores full opacity and returns false.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        owner.photoEditorView.getGLSurfaceView().setAlpha(1.0f);
                        return false;
                    }
                } else {
                    owner.photoEditorView.getGLSurfaceView().setAlpha(0.0f);
                }
                return true;
            case 1:
                GestureTracker gestureView = (GestureTracker) target;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // a tap counts as a double tap only within 300 ms of the previous one
                    long diff = System.currentTimeMillis() - gestureView.lastTapTime;
                    // A negative difference, as when the system clock moves backwards, also clears
                    // the flag.
                    boolean minDiff = diff >= 0;
                    boolean maxDiff = diff <= 300;
                    if (!(minDiff && maxDiff)) {
                        gestureView.isDoubleTap = false;
                    }
                    // handleTap reads the flag just computed; setting it true afterwards means the
                    // next tap counts as double unless its timing check clears it, so taps at 1000
                    // ms and 1200 ms give a difference of 200 and keep it true.
                    gestureView.handleTap();
                    gestureView.isDoubleTap = true;
                    gestureView.lastTapTime = System.currentTimeMillis();
                }
                return false;
            default:
                EditImageActivity activity = (EditImageActivity) this.target;
                int i = activity.editState;
                // getAction is used unmasked here, so pointer-down and pointer-up events for extra
                // fingers fall to the default case and return true.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        activity.photoEditorView.getGLSurfaceView().setAlpha(0.0f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        activity.photoEditorView.getGLSurfaceView().setAlpha(1.0f);
                        return false;
                    default:
                        return true;
                }
        }
    }
}
