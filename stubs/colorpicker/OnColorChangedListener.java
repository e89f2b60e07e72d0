// Stand-in for the colour-picker library's change callback (the picker is served only from JitPack).
package colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
