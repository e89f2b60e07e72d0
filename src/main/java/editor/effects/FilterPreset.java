/*
 * Describes one adjustment: the range from minValue to maxValue and the starting value are fixed,
 * and only intensity, which starts at 0.5, can change later.
 */
package editor.effects;

import android.graphics.drawable.Drawable;

/**
 * Filter preset configuration
 */
public final class FilterPreset {

    public final int id;
    public final String name;
    public final Drawable icon;
    public final Drawable selectedIcon;
    public final float minValue;
    public final float value;
    public final float maxValue;
    public float intensity = 0.5f;

    /**
     * Sets every field except intensity.
     */
    public FilterPreset(int id, String name, Drawable icon, Drawable selectedIcon, float minValue, float value, float maxValue) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.minValue = minValue;
        this.value = value;
        this.maxValue = maxValue;
        this.selectedIcon = selectedIcon;
    }
}
