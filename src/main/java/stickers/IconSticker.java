/*
 * Builds one TextPaint in the constructor from the template's colour, size, font, shadow and
 * alpha, and splits the text into lines once. draw, getWidth and getHeight all read that same
 * paint and those same lines, so the drawn text and the reported box agree. draw applies the
 * sticker's matrix between save and restore. getAlpha and setAlpha read and write the paint
 * directly.
 */
package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import sticker.Shadow;
import sticker.Sticker;
import sticker.StickerTemplate;

/**
 * A text sticker: the template's text, one line per line break, in its colour, size, font and
 * shadow.
 */
public final class IconSticker extends Sticker {
    public final StickerTemplate textData;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final String[] lines;
    public final int padding;
    public int highlightColor;

    public IconSticker(Context context, StickerTemplate textData) {
        this.textData = textData;
        // scaledDensity is used only for the fallback size: a template size of 0 or less gives 32
        // scaled pixels, e.g. 64 px at a scaledDensity of 2.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setColor(textData.textColor);
        paint.setTextSize(textData.textSize > 0 ? textData.textSize : 32 * density);
        if (textData.fontFamily != null) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + textData.fontFamily));
        }
        Shadow shadow = textData.shadow;
        if (shadow != null) {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        }
        // An alpha of 0 or less keeps the alpha that setColor already took from textColor.
        if (textData.alpha > 0) {
            paint.setAlpha(textData.alpha);
        }
        // Null text becomes a single empty line; split drops trailing empty strings, so "a\n"
        // gives one line and "" gives one empty line.
        lines = (textData.text == null ? "" : textData.text).split("\n");
        padding = textData.padding;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so the first baseline sits padding plus the glyph height below the
        // top; each later line moves down descent minus ascent, the same step getHeight multiplies
        // by the line count.
        float y = padding - metrics.ascent;
        for (String line : lines) {
            canvas.drawText(line, padding, y, paint);
            y += metrics.descent - metrics.ascent;
        }
        canvas.restore();
    }

    @Override
    public int getWidth() {
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        // Widest line rounded up, plus padding on both sides: lines measuring 120.3 and 90 px with
        // padding 8 give 121 + 16 = 137.
        return (int) Math.ceil(width) + 2 * padding;
    }

    @Override
    public int getHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // E.g. three lines with ascent -30 and descent 8 give ceil(3 * 38) = 114, plus twice the
        // padding.
        return (int) Math.ceil(lines.length * (metrics.descent - metrics.ascent)) + 2 * padding;
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public Sticker setAlpha(int alpha) {
        paint.setAlpha(alpha);
        return this;
    }

    @Override
    public void recycle() {
    }
}
