package app.editor;

/**
 * The screen that hosts the splash dialog (SplashFragment.toolPanel) and takes its result.
 */
public interface ToolPanelView {
}
