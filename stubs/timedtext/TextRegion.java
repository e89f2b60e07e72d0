// Stand-in for ExoPlayer's TTML internals (a region), as AdController's TTML role names it.
package timedtext;

public class TextRegion {
    public float line, position, width, height, textSize;
    public int lineType, lineAnchor, textSizeType, verticalType;
}
