package app.editor;

/**
 * The screen that hosts the body-reshape dialog (EditorFragment.host) and takes its result.
 */
public interface ImageEditHost {
}
