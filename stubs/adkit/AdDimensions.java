// Stand-in for Google Mobile Ads (AdSize): a width and height in dp.
package adkit;

public class AdDimensions {
    public static final AdDimensions STANDARD = new AdDimensions(320, 50);
    public static final AdDimensions INVALID = new AdDimensions(0, 0);
    public final int width;
    public final int height;
    public boolean fullWidth;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
