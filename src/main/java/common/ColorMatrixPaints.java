package common;

import android.graphics.PointF;

import java.util.ArrayList;

import app.tiles.PolygonGroup;

/**
 * Helper of the layout builders: adds a finished group and hands back a fresh polygon list for the
 * next one.
 */
public final class ColorMatrixPaints {

    /**
     * Always returns a new empty list; shapes keeps the groups in the order of the calls.
     */
    public static ArrayList<PointF[]> addGroup(ArrayList<PolygonGroup> shapes, PolygonGroup group) {
        shapes.add(group);
        return new ArrayList<>();
    }
}
