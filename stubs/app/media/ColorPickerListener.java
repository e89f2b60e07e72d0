// Stand-in for the colour-picker library's OK-button wrapper (the picker is served only from JitPack).
package app.media;

import android.content.DialogInterface;

import colorpicker.ColorPickerClickListener;
import pickers.ColorPickerDialog;

/** The OK button: hands the picked colour and the initial colours to the caller's listener. */
public final class ColorPickerListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ColorPickerDialog picker;
    public final ColorPickerClickListener listener;
    public final boolean closeOnPick;

    public ColorPickerListener(int kind, Object picker, Object listener, boolean closeOnPick) {
        this.kind = kind;
        this.picker = (ColorPickerDialog) picker;
        this.listener = (ColorPickerClickListener) listener;
        this.closeOnPick = closeOnPick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, picker.getSelectedColor(), (Integer[]) picker.selectedColors);
    }
}
