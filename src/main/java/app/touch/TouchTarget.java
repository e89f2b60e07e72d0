package app.touch;

import android.view.View;

/**
 * A view whose long press goes to a listener (CollageGestureListener kind 2).
 */
public final class TouchTarget {
    /**
     * Both fields stay null until the caller sets them.
     */
    public View view;
    public View.OnLongClickListener longClickListener;
}
