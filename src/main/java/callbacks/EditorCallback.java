package callbacks;

import editor.effects.FilterPreset;

/**
 * Receives the adjust preset chosen in the adjust list (EditOptionsAdapter).
 */
public interface EditorCallback {
    /**
     * Gets the preset as picked; applying it is up to the implementer.
     */
    void applyFilterPreset(FilterPreset preset);
}
