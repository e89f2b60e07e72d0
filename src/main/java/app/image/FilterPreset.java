package app.image;

/**
 * A CGE filter configuration with its display name: the filter and overlay presets of
 * ImageFilters, listed by PresetAdapter.
 */
public final class FilterPreset {
    public final String config;
    public final String name;

    public FilterPreset(String config, String name) {
        this.config = config;
        this.name = name;
    }
}
