/*
 * Marker interface with no methods, typed as CropFragment's cropListener field.
 */
package app.editor;

public interface CropCallback {
}
