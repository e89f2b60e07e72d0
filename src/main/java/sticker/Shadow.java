/*
 * A fixed set of shadow settings: radius, x and y offsets, and a color int.
 */
package sticker;

public final class Shadow {
    public final int radius, dx, dy, color;

    public Shadow(int radius, int dx, int dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }
}
