package callbacks;

/**
 * Receives the colour picked in a swatch list (SwatchAdapter), as a "#AARRGGBB" string.
 */
public interface FilterCallback {
    /**
     * Alpha comes first, the order Color.parseColor reads for eight hex digits.
     */
    void onColorSelected(String color);
}
