package app.editor;

/**
 * The screen whose drawing view the magic brush list serves (MagicBrushAdapter.activity).
 */
public interface EditorHost {
}
