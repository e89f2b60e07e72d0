package app.collage;

import android.widget.HorizontalScrollView;

/**
 * Kind 0 scrolls right by the measured width of the first child, which is only known after layout,
 * so this is meant to be posted. Any other kind calls fullScroll with 17, View.FOCUS_LEFT, which
 * jumps to the start.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final HorizontalScrollView view;

    public ScrollRunnable(HorizontalScrollView horizontalScrollView, int kind) {
        this.kind = kind;
        this.view = horizontalScrollView;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.scrollTo(this.view.getChildAt(0).getMeasuredWidth(), 0);
                return;

            default:
                this.view.fullScroll(17);
        }
    }
}
