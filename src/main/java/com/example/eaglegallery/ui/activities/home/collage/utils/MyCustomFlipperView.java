/*
 * A ViewFlipper whose detach from the window survives an IllegalArgumentException thrown by the
 * superclass.
 */
package com.example.eaglegallery.ui.activities.home.collage.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MyCustomFlipperView extends ViewFlipper {
    public MyCustomFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException ignored) {
            // The exception is swallowed, so detaching does not crash; flipping is stopped
            // explicitly, since the normal detach path did not complete.
            stopFlipping();
        }
    }
}
