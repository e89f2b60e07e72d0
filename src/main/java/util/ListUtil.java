/*
 * Passes the shapes list and the group straight to ColorMatrixPaints.addGroup and returns whatever
 * list that call returns.
 */
package util;

import android.graphics.PointF;

import java.util.ArrayList;

import app.tiles.PolygonGroup;
import common.ColorMatrixPaints;

/**
 * The name ShapeFactory uses for ColorMatrixPaints.addGroup.
 */
public final class ListUtil {

    public static ArrayList<PointF[]> addAndCreate(ArrayList<PolygonGroup> shapes, PolygonGroup group) {
        return ColorMatrixPaints.addGroup(shapes, group);
    }
}
