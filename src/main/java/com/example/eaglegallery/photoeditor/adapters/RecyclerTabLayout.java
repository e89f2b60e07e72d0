/*
 * Stores the index of the tab the indicator marks and scrolls the strip to that tab; scrollToTab
 * acts on the position alone, just as selectTab does.
 */
package com.example.eaglegallery.photoeditor.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal strip of tabs whose indicator follows a pager (TabPageChangeListener).
 */
public class RecyclerTabLayout extends RecyclerView {
    public int indicatorPosition;

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectTab(int position) {
        indicatorPosition = position;
        scrollToPosition(position);
    }

    public void scrollToTab(int position, float positionOffset, boolean fitIndicator) {
        indicatorPosition = position;
        scrollToPosition(position);
    }
}
