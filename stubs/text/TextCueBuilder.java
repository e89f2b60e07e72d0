// Stand-in for ExoPlayer's subtitle internals (a cue builder), as AdController's TTML role names it.
package text;

public class TextCueBuilder {
    public CharSequence text;
    public float line, position, size, textSize;
    public int lineType, lineAnchor, textSizeType, verticalType;

    public TextCue build() {
        return new TextCue(text, null, null, null, line, lineType, lineAnchor, position, 0, textSizeType,
                textSize, size, 0f, false, 0, verticalType, 0f);
    }
}
