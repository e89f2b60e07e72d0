package app.adapters;

/**
 * Told the position picked in a collage list.
 */
public interface CollageCallback {
    /**
     * Called with the index of the picked item in its list.
     */
    void onItemSelected(int position);
}
