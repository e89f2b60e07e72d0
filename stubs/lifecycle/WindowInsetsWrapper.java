// Stand-in for androidx's window insets (their implementation is private in the served core 1.6.0); only the members the app calls.
package lifecycle;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper {
    public final Impl impl;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.impl = new Impl(insets);
    }

    public int getLeft() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int getRight() {
        return impl.insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    public static class Impl {
        public final WindowInsetsCompat insets;

        public Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
            return new WindowInsetsWrapper(insets.inset(left, top, right, bottom));
        }
    }
}
