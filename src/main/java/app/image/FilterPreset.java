package app.image;

/**
 * A CGE filter configuration with its display name: the filter and overlay presets of
 * ImageFilters, listed by PresetAdapter.
 */
public final class FilterPreset {
    public final String config;
    public final String label;

    /**
     * Both values are stored as given; neither is parsed or checked here.
     */
    public FilterPreset(String config, String label) {
        this.config = config;
        this.label = label;
    }
}
