package app.tiles;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of vertex arrays plus an optional selected index and extra options.
 */
public final class PolygonGroup
{
    /**
     * Each element is a PointF[] in box pixel space; the list is stored as given, not copied here.
     */
    public final List polygons;
    
    /**
     * Minus one means no polygon is selected; select only ever replaces it with a valid index.
     */
    public int selected = -1;
    /**
     * Holds ShapeOption entries attached after construction, as the factory does in the mosaic
     * branch.
     */
    public final ArrayList extras = new ArrayList();
    
    public PolygonGroup(ArrayList polygons)
    {
        this.polygons = polygons;
    }
    
    /**
     * An index outside zero to size minus one is ignored and keeps the previous selection, so a
     * bad index never throws.
     */
    public final void select(int index)
    {
        if (0 <= index && index < polygons.size()) selected = index;
    }
}
