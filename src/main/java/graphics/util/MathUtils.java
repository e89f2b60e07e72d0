/*
 * Static numeric and point helpers, plus a helper that appends a resolved key path element to a
 * list when a name matches at a given depth.
 */
package graphics.util;

import model.KeyPathElement;

import app.render.shape.KeyPath;

import android.graphics.PointF;

import java.util.ArrayList;

import helpers.PathBuilder;

public abstract class MathUtils {

    public static final PointF tempPoint = new PointF();


    public static float lerp(float startValue, float endValue, float fraction) {
        return PathBuilder.interpolate(endValue, startValue, fraction, startValue);
    }


    /**
     * Math.min caps the value at max, then Math.max raises it to min: clamp(5, 0, 3) is 3,
     * clamp(-1, 0, 3) is 0. If min exceeds max, the result is min.
     */
    public static float clamp(float number, float min, float max) {
        return Math.max(min, Math.min(max, number));
    }


    /**
     * Both arguments are truncated to int first, so fractions are dropped; the result is a floor
     * modulo with the sign of y. If y truncates to 0, the integer division throws
     * ArithmeticException.
     */
    public static int floorMod(float x, float y) {
        int xInt = (int) x;
        int yInt = (int) y;
        int quotient = xInt / yInt;
        boolean differentSigns = true;
        if ((xInt ^ yInt) >= 0) {
            differentSigns = false;
        }
        int remainder = xInt % yInt;
        // Example: x -7.5, y 5 gives xInt -7 and truncated quotient -1; the signs differ and the
        // remainder -2 is nonzero, so the quotient drops to -2 and the result is -7 - 5*(-2) = 3.
        if (differentSigns && remainder != 0) {
            quotient--;
        }
        return xInt - (yInt * quotient);
    }


    /**
     * Returns a new point and leaves both inputs unchanged.
     */
    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }


    /**
     * On a match, the name is added to the keys of an element built from partialElement; keyPath
     * is set as resolved on a further element built from that one, and only that last element is
     * appended. Without a match, list is unchanged.
     */
    public static void addKeyPathMatch(KeyPathElement keyPathElement, int depth, ArrayList list, KeyPathElement partialElement, KeyPath keyPath) {
        if (keyPathElement.matches(depth, keyPath.getName())) {
            KeyPathElement resolvedElement;
            String name = keyPath.getName();
            resolvedElement = new KeyPathElement(partialElement);
            resolvedElement.keys.add(name);
            resolvedElement = new KeyPathElement(resolvedElement);
            resolvedElement.resolved = keyPath;
            list.add(resolvedElement);
        }
    }

}
