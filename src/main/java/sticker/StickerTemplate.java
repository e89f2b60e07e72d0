/*
 * Holds style and layout settings for a sticker as plain public fields, with no checks. It also
 * builds the shadow presets. getShadowPresets makes a new list on every call, so a caller can
 * change the list it gets back without affecting other callers.
 */
package sticker;

import android.graphics.Color;
import android.graphics.Shader;

import java.util.ArrayList;

public final class StickerTemplate {

    public int marginLeft, marginTop, marginRight, marginBottom;
    public int width, height;
    public int gravity;
    public int padding;
    public int rotation;
    public int flipX, flipY;
    public int alpha;
    public Shader shader;
    public String text;
    public int textColor;
    public int textSize;
    public boolean bold;
    public boolean italic;
    public String fontFamily;
    public int strokeWidth;

    public int cornerRadius;

    public Shadow shadow;

    public static ArrayList<Shadow> getShadowPresets() {
        // There are 25 presets, and callers that pick one by index depend on this order. First
        // comes one cyan entry with zero radius and zero offset. Then come four groups of six, all
        // with radius 8, in the offset order (4,4), (-4,-4), (-4,4), (4,-4). Each group uses the
        // same colors except the last: gray in the first group, a hex value in the other three.
        ArrayList<Shadow> shadows = new ArrayList<>();
        shadows.add(new Shadow(0, 0, 0, Color.CYAN));
        shadows.add(new Shadow(8, 4, 4, Color.parseColor("#FF1493")));
        shadows.add(new Shadow(8, 4, 4, Color.MAGENTA));
        shadows.add(new Shadow(8, 4, 4, Color.parseColor("#24ffff")));
        shadows.add(new Shadow(8, 4, 4, Color.YELLOW));
        shadows.add(new Shadow(8, 4, 4, Color.WHITE));
        shadows.add(new Shadow(8, 4, 4, Color.GRAY));
        shadows.add(new Shadow(8, -4, -4, Color.parseColor("#FF1493")));
        shadows.add(new Shadow(8, -4, -4, Color.MAGENTA));
        shadows.add(new Shadow(8, -4, -4, Color.parseColor("#24ffff")));
        shadows.add(new Shadow(8, -4, -4, Color.YELLOW));
        shadows.add(new Shadow(8, -4, -4, Color.WHITE));
        shadows.add(new Shadow(8, -4, -4, Color.parseColor("#696969")));
        shadows.add(new Shadow(8, -4, 4, Color.parseColor("#FF1493")));
        shadows.add(new Shadow(8, -4, 4, Color.MAGENTA));
        shadows.add(new Shadow(8, -4, 4, Color.parseColor("#24ffff")));
        shadows.add(new Shadow(8, -4, 4, Color.YELLOW));
        shadows.add(new Shadow(8, -4, 4, Color.WHITE));
        shadows.add(new Shadow(8, -4, 4, Color.parseColor("#696969")));
        shadows.add(new Shadow(8, 4, -4, Color.parseColor("#FF1493")));
        shadows.add(new Shadow(8, 4, -4, Color.MAGENTA));
        shadows.add(new Shadow(8, 4, -4, Color.parseColor("#24ffff")));
        shadows.add(new Shadow(8, 4, -4, Color.YELLOW));
        shadows.add(new Shadow(8, 4, -4, Color.WHITE));
        shadows.add(new Shadow(8, 4, -4, Color.parseColor("#696969")));
        return shadows;
    }
}
