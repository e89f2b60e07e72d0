package app.editor;

/**
 * The screen that hosts the canvas background dialog (CanvasBackgroundFragment.canvasHandler) and takes its result.
 */
public interface CanvasHandler {
}
