// Stand-in for ExoPlayer's subtitle internals (a cue), as AdController's TTML role names it.
package text;

import android.graphics.Bitmap;

public class TextCue {
    public final CharSequence text;
    public final Bitmap bitmap;

    public TextCue(CharSequence text, Object alignment, Object multiRowAlignment, Bitmap bitmap, float line,
                   int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
                   float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
                   int verticalType, float shearDegrees) {
        // Keeps only text and bitmap, unlike ExoPlayer's Cue.
        this.text = text;
        this.bitmap = bitmap;
    }
}
