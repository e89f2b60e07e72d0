package app.editor2;

import android.graphics.Matrix;
import android.text.TextPaint;

import java.io.Serializable;

public final class TextSticker implements Serializable {

    public float positionX;
    public float positionY;
    public app.paint.StyleState style;
    public final TextPaint paint;
    public String text;
    public String fontPath;
    public app.paint.StyleState backupStyle;
    /** Where the text is drawn on the collage: moved, scaled and turned by its text view. */
    public final Matrix matrix = new Matrix();

    public TextSticker(float fontSize) {
        this.text = "Preview Text";
        this.style = new app.paint.StyleState();
        this.paint = new TextPaint();
        this.paint.setAntiAlias(true);
        this.paint.setAntiAlias(true);
        // -65536 is opaque red as an ARGB int.
        this.paint.setColor(-65536);
        this.paint.setTextSize(fontSize);
        this.fontPath = null;
    }

    /**
     * Style, paint and backupStyle get new instances, while the fontPath reference is shared. A null
     * text in the source throws at the String copy.
     */
    public TextSticker(TextSticker other) {
        this.text = "Preview Text";
        this.style = new app.paint.StyleState(other.style);
        this.paint = new TextPaint(other.paint);
        this.paint.setAntiAlias(true);
        this.paint.setAntiAlias(true);
        this.text = new String(other.text);
        this.positionX = other.positionX;
        this.positionY = other.positionY;
        this.matrix.set(other.matrix);
        if(other.backupStyle != null) {
            this.backupStyle = new app.paint.StyleState(other.backupStyle);
        }
        if (other.fontPath != null) {
            String temp = other.fontPath;
            this.fontPath = temp;
        }
    }
}
