/*
 * Plain holder of one item's matrix, origin, pivot, rotation and scale.
 */
package app.editor2;

import app.codec.EditorWrapper;

public final class Placement {

    public EditorWrapper matrix;
    public int originX;
    public int originY;
    public float pivot;
    public float rotation;
    public float scaleX;
    public float scaleY;
}
