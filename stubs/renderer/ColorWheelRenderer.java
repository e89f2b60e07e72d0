// Stand-in for the colour-picker library's wheel renderer (the picker is served only from JitPack).
package renderer;

/** The wheel type a ColorPickerView draws; this stand-in draws one plain hue/saturation disc for every type. */
public final class ColorWheelRenderer {
    public final int type;

    private ColorWheelRenderer(int type) {
        this.type = type;
    }

    public static ColorWheelRenderer create(int type) {
        return new ColorWheelRenderer(type);
    }
}
