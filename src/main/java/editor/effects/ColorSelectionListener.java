package editor.effects;

import app.image.Insets;

/**
 * Listener for palette item selection
 */
public interface ColorSelectionListener {

    /**
     * An item has been selected
     *
     * @param color selected item
     */
    void onColorSelected(Insets color);
}
