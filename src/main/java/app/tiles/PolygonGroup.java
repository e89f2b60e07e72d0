/*
 * Holds one layout's polygons, each a PointF array, with the index of the chosen polygon (-1 for
 * none) and a list of option tags.
 */
package app.tiles;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PolygonGroup
{
    public final ArrayList<PointF[]> polygons;
    
    public int selected = -1;
    public final ArrayList<ShapeOption> extras = new ArrayList<>();
    /** The name TileMosaic uses for extras. */
    public final ArrayList<ShapeOption> options = extras;
    
    public PolygonGroup(ArrayList<PointF[]> polygons)
    {
        this.polygons = polygons;
    }
    
    public final void select(int index)
    {
        if (0 <= index && index < polygons.size()) selected = index;
    }

    /** The name TileMosaic uses for select. */
    public final void markPolygon(int index)
    {
        select(index);
    }
}
