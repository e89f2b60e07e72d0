/*
 * Draws one tick per degree from minDegrees to maxDegrees, tickSpacing apart, placed so the
 * current value sits at the centre. Multiples of 5 get longer ticks, and the value is shown as
 * text above. Touch moves accumulate in dragged; each whole tickSpacing of it becomes a one-degree
 * step, the remainder carries over and the result is clamped to the range. The listener hears only
 * moves that change the value, while setCurrentDegrees and setDegreeRange change it silently.
 */
package com.example.eaglegallery.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal degree ruler: dragging it sideways moves the value one degree per tick within the
 * range, and the listener hears each new value.
 */
public final class DegreeSeekBar extends View {

    public interface ScrollingListener {
        void onScroll(int currentDegrees);
    }

    public int minDegrees = -45;
    public int maxDegrees = 45;
    public int currentDegrees;
    public ScrollingListener scrollingListener;
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float tickSpacing;
    public float lastX;
    public float dragged;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp between ticks; at density 2 that is 16 pixels per degree.
        tickSpacing = 8 * getResources().getDisplayMetrics().density;
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStrokeWidth(2);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        // Re-clamps the current value into the new range; for example, 30 with a new range of
        // -15..15 becomes 15.
        setCurrentDegrees(currentDegrees);
    }

    /** Sets the value without telling the listener. */
    public void setCurrentDegrees(int degrees) {
        currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public void setScrollingListener(ScrollingListener listener) {
        scrollingListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float baseY = getHeight() * 0.75f;
        for (int degrees = minDegrees; degrees <= maxDegrees; degrees++) {
            float x = centerX + (degrees - currentDegrees) * tickSpacing;
            // Java's % keeps the sign but still gives 0 for -10 or -5, so negative multiples of 5
            // also get long ticks.
            float length = degrees % 5 == 0 ? getHeight() * 0.3f : getHeight() * 0.15f;
            canvas.drawLine(x, baseY - length, x, baseY, tickPaint);
        }
        canvas.drawText(currentDegrees + "°", centerX, getHeight() * 0.3f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left moves the ruler left, which brings higher degrees to the centre.
                dragged += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero. With 16-pixel spacing, a drag of 40 steps 2
                // degrees and keeps 8 pixels for the next move. Negative drags work the same way
                // with the signs flipped.
                int steps = (int) (dragged / tickSpacing);
                if (steps != 0) {
                    dragged -= steps * tickSpacing;
                    int before = currentDegrees;
                    setCurrentDegrees(currentDegrees + steps);
                    // At a range end the clamp leaves the value unchanged, so no callback is sent,
                    // though the consumed drag is still dropped.
                    if (currentDegrees != before && scrollingListener != null) {
                        scrollingListener.onScroll(currentDegrees);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
