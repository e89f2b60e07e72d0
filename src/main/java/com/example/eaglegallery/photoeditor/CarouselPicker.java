/*
 * ViewPager that overlaps its pages: children are not clipped, every page stays attached, the
 * height is that of the tallest page, and a negative page margin leaves only pageMarginDp between
 * the starts of neighbouring pages.
 */
package com.example.eaglegallery.photoeditor;

import app.image.ImageFilters;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CarouselPicker extends ViewPager {

    public static final int[] ATTRS = new int[]{
            2130969242
    };
    public final Context context;
    public final int pageMarginDp;

    public CarouselPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setClipChildren(false);
        setFadingEdgeLength(0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS, 0, 0);
        // Page margin in dp from the first styled attribute, or 15 when it is unset.
        pageMarginDp = typedArray.getInt(0, 15);
        typedArray.recycle();

    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            // An unspecified height lets each child report its natural height.
            child.measure(widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            final int h = child.getMeasuredHeight();
            if (h > maxHeight) {
                maxHeight = h;
            }
        }

        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY));
        int ws = getMeasuredWidth();
        // Example: with a width of 1080 px, and if dpToPx gives 45 px for 15 dp, the margin is
        // -1035, so each page starts 45 px after the previous one.
        setPageMargin(-ws + ImageFilters.dpToPx(context, pageMarginDp));
    }
}
