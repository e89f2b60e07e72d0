package sticker;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces from the app's assets, loaded once each; null when a font can't be read.
 */
public final class FontLoader {
    public static final HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface load(Context context, String path) {
        Typeface typeface = cache.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
                // Only successful loads are cached, so a path that failed is tried again on the
                // next call.
                cache.put(path, typeface);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return typeface;
    }
}
