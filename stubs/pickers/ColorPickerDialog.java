// Stand-in for the colour-picker library's dialog builder (the picker is served only from JitPack).
package pickers;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import colorpicker.ColorPickerView;

/**
 * Holds an AlertDialog.Builder, the wheel view and the initial colours; the callers set the
 * buttons on the builder and show getDialog().
 */
public class ColorPickerDialog {
    public final Object builderHolder;
    public final Object colorPickerView;
    public final Object selectedColors = new Integer[5];

    private ColorPickerDialog(Context context) {
        builderHolder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public static ColorPickerDialog create(Context context) {
        return new ColorPickerDialog(context);
    }

    public int getSelectedColor() {
        return ((ColorPickerView) colorPickerView).getSelectedColor();
    }

    /** Builds the dialog around the wheel, which starts at the first of selectedColors. */
    public AlertDialog getDialog() {
        Integer initial = ((Integer[]) selectedColors)[0];
        if (initial != null) ((ColorPickerView) colorPickerView).setSelectedColor(initial);
        return ((AlertDialog.Builder) builderHolder).setView((ColorPickerView) colorPickerView).create();
    }
}
