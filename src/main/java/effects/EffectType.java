package effects;

import com.example.eaglegallery.R;

import app.collage.model.CollageConstants;

/**
 * The effect panel's lists: primaryEffects are the colour filters (index 0 is none), firstEffects
 * the textures blended on top (blurRes) and secondEffects the overlays (overlayRes, drawn with
 * blendModes: 0 screen, 1 multiply, 2 overlay).
 */
public final class EffectType {
    public static final String[] primaryEffects = {"None", "Sepia", "Plain", "Muted", "Fade", "Warmth", "Gold",
            "Shift", "Green", "Blue", "Mono", "Tint", "Invert", "Gray", "Swap", "Solar", "Soft", "Cold",
            "Contrast", "Warm", "Boost", "Punch", "Lime"};
    public static final String[] firstEffects = {"None", "Texture 1", "Texture 2", "Texture 3"};
    /**
     * blurRes and overlayRes run index for index with firstEffects and secondEffects; the 0 at
     * index 0 stands for None, with no drawable.
     */
    public static final int[] blurRes = {0, R.drawable.effect_texture_1, R.drawable.effect_texture_2, R.drawable.effect_texture_3};
    public static final String[] secondEffects = {"None", "Overlay 1", "Overlay 2", "Overlay 3"};
    public static final int[] overlayRes = {0, R.drawable.effect_overlay_1, R.drawable.effect_overlay_2, R.drawable.effect_overlay_3};
    /**
     * Indexed like secondEffects, with entry 0 going with None, so an overlay index picks its
     * blend mode directly.
     */
    public static final int[] blendModes = {0, 0, 1, 2};

    /** Bytes still free for bitmaps. */
    public static long memoryLimit() {
        return CollageConstants.getAvailableMemory();
    }
}
