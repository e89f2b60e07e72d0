package app.pickers;

/**
 * Told the colour picked.
 */
public interface ColorCallback {
    /**
     * The colour comes as an int, the form Android colour values take.
     */
    void onItemSelected(int color);
}
