/*
 * An AppCompatSeekBar that remembers the last drawable passed to setThumb, so getSeekBarThumb can
 * return it.
 */
package com.example.eaglegallery.ui.activities.home.collage.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class HintSeekBar extends androidx.appcompat.widget.AppCompatSeekBar {


    /**
     * Null until setThumb runs; with no initializer, a value stored by a setThumb call inside the
     * superclass constructor is kept.
     */
    public Drawable thumb;

    public HintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public Drawable getSeekBarThumb() {
        return this.thumb;
    }

    @Override
    public void setThumb(Drawable drawable) {
        super.setThumb(drawable);
        this.thumb = drawable;
    }

}
