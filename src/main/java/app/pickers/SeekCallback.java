package app.pickers;

/**
 * Told the value picked on a collage seek or swatch list.
 */
public interface SeekCallback {
    /**
     * What value means depends on the list that reports it.
     */
    void onItemSelected(int value);
}
