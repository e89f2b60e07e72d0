package app.editor;

/**
 * The screen that hosts the mosaic dialog (MosaicFragment.effectAdapter) and takes its result.
 */
public interface EffectHandler {
}
