package app.editor2;

import java.io.Serializable;

public final class TextSticker implements Serializable {

    public float posX;
    public float posY;
    public app.paint.StyleState style;
    public final app.paint.TextPaint paint;
    public String previewText;
    public String label;
    public app.paint.StyleState backupStyle;

    public TextSticker(float fontSize) {
        this.previewText = "Preview Text";
        this.style = new app.paint.StyleState();
        this.paint = new app.paint.TextPaint();
        this.paint.setAntiAlias(true);
        this.paint.setAntiAlias(true);
        // -65536 is opaque red as an ARGB int.
        this.paint.setColor(-65536);
        this.paint.setTextSize(fontSize);
        this.label = null;
    }

    /**
     * Style, paint and backupStyle get new instances, while the label reference is shared. A null
     * previewText in the source throws at the String copy.
     */
    public TextSticker(TextSticker other) {
        this.previewText = "Preview Text";
        this.style = new app.paint.StyleState(other.style);
        this.paint = new app.paint.TextPaint(other.paint);
        this.paint.setAntiAlias(true);
        this.paint.setAntiAlias(true);
        this.previewText = new String(other.previewText);
        this.posX = other.posX;
        this.posY = other.posY;
        if(other.backupStyle != null) {
            this.backupStyle = new app.paint.StyleState(other.backupStyle);
        }
        if (other.label != null) {
            String temp = other.label;
            this.label = temp;
        }
    }
}
