package callbacks;

/**
 * The screen whose filter and overlay lists (PresetAdapter) apply their presets to it.
 */
public interface EffectCallback {
}
