/*
 * One palette background choice: value is a color when isColor is set, otherwise a resource id.
 */
package editor.effects;

public final class BackgroundOption {

    public boolean isColor;
    public int value;
    public String label;

    public BackgroundOption(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public BackgroundOption() {
    }
}
