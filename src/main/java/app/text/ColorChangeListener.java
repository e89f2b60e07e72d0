package app.text;

import colorpicker.OnColorChangedListener;

/**
 * Told each colour the wheel passes over; the text takes its colour only on OK, so nothing
 * changes here.
 */
public final class ColorChangeListener implements OnColorChangedListener {
    @Override
    public void onColorChanged(int color) {
    }
}
