/*
 * Immutable pair of an index and a resource id, set once at construction.
 */
package app.tiles;

public final class ShapeOption
{
    public final int index;
    public final int resourceId;
    
    public ShapeOption (int index, int resourceId)
    {
        this.index = index;
        this.resourceId = resourceId;
    }
}
