/*
 * Immutable record of text styling values whose hash draws on only some of its fields.
 */
package app.model;

public final class TextStyle {
    public final String text;
    public final String fontName;
    public final float size;
    public final int color;
    public final int outlineColor;
    public final float letterSpacing;
    public final float lineHeight;
    public final int gravity;
    public final int maxLines;
    public final float alpha;
    public final boolean bold;

    public TextStyle(String text, String fontName, float size, int color, int outlineColor,
                float letterSpacing, float lineHeight, int gravity, int maxLines,
                float alpha, boolean bold) {
        this.text = text;
        this.fontName = fontName;
        this.size = size;
        this.color = color;
        this.outlineColor = outlineColor;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.gravity = gravity;
        this.maxLines = maxLines;
        this.alpha = alpha;
        this.bold = bold;
    }

    /**
     * Mixes text, font name, size, colour, outline colour, the raw bits of letter spacing and
     * gravity, in that order, with factor 31. Line height, max lines, alpha and bold don't affect
     * it. text must be non-null, because its hashCode is called directly.
     */
    @Override
    public int hashCode() {
        int textHash = (int) (n0.b_2.c(this.text.hashCode() * 31, 31, this.fontName) + this.size);
        int colorHash = (u.e.c(this.color) + (textHash * 31)) * 31;
        int outline = this.outlineColor;
        long spacingBits = Float.floatToRawIntBits(this.letterSpacing);
        return (((colorHash + outline) * 31) + ((int) (spacingBits ^ (spacingBits >>> 32))))
                * 31 + this.gravity;
    }

}
