/*
 * Immutable holder of four edge offsets; note that the constructor takes them in left, top,
 * bottom, right order.
 */
package app.image;

public final class Insets {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public Insets(int left, int top, int bottom, int right) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
