/*
 * An image view forced to be square: it is measured normally, then its height is replaced by its
 * measured width.
 */
package com.example.eaglegallery.ui.activities.home.collage.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class SquareImageView extends androidx.appcompat.widget.AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Width wins: a view that would measure 300 wide by 500 tall ends up 300 by 300, whatever
        // the height spec allowed.
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
