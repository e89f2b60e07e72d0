// Stand-in for the colour-picker library's OK callback (the picker is served only from JitPack).
package colorpicker;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
