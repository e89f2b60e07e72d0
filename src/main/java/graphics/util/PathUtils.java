/*
 * Static helpers used while drawing paths. trimPath cuts a path down to a fractional window, which
 * may wrap around its end, and reports the end of its trace section through L. The other helpers
 * close a Closeable quietly, cache the display density, measure a matrix's scale along the
 * diagonal and open a canvas layer. trimPath and getMatrixScale take their working objects from
 * the ThreadLocalFactory fields rather than allocating them inline.
 */
package graphics.util;

import com.airbnb.lottie.L;

import random.ThreadLocalFactory;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.io.Closeable;

public abstract class PathUtils {

    /**
     * Each factory's get() result is cast by its user: 8 to PathMeasure, 9 and 10 to Path, 11 to
     * float[], which must hold at least four values.
     */
    public static final ThreadLocalFactory pathMeasurePool = new ThreadLocalFactory(8);
    public static final ThreadLocalFactory tempPathPool = new ThreadLocalFactory(9);
    public static final ThreadLocalFactory tempPathPool2 = new ThreadLocalFactory(10);
    public static final ThreadLocalFactory matrixPointsPool = new ThreadLocalFactory(11);


    /**
     * -1 marks "not read yet"; getDisplayDensity replaces it on first use.
     */
    public static float displayDensity = -1.0f;


    /**
     * Each coordinate of a unit vector along the diagonal, since (√2/2)² + (√2/2)² = 1.
     */
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0d) / 2.0d);


    /**
     * start, end and offset are fractions of the path length. The path is changed in place, or
     * left alone when trimming would keep all of it.
     */
    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = (PathMeasure) pathMeasurePool.get();
        Path segmentPath = (Path) tempPathPool.get();
        Path extraPath = (Path) tempPathPool2.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // start 1 with end 0 leaves the path untouched.
        if (start == 1.0f && end == 0.0f) {
            L.endSection("applyTrimPathIfNeeded");
        } else if (length < 1.0f || ((double) Math.abs((end - start) - 1.0f)) < 0.01d) {
            L.endSection("applyTrimPathIfNeeded");
        } else {
            // The fractions are scaled to lengths, ordered and shifted by the offset. With length
            // 100, start 0.2, end 0.6 and offset 0.5, the window becomes 70 to 110.
            float startLength = length * start;
            end *= length;
            float min = Math.min(startLength, end);
            float max = Math.max(startLength, end);
            offset *= length;
            float segmentStart = min + offset;
            float segmentEnd = max + offset;
            // Wraps only when both ends are past the length: 130 and 150 become 30 and 50.
            // floorMod truncates, so fractional lengths lose their fraction here.
            if (segmentStart >= length && segmentEnd >= length) {
                segmentStart = MathUtils.floorMod(segmentStart, length);
                segmentEnd = MathUtils.floorMod(segmentEnd, length);
            }
            // Negative ends wrap forward: -10 with length 100 becomes 90.
            if (segmentStart < 0.0f) {
                segmentStart = MathUtils.floorMod(segmentStart, length);
            }
            if (segmentEnd < 0.0f) {
                segmentEnd = MathUtils.floorMod(segmentEnd, length);
            }
            // An empty window clears the path.
            if (segmentStart == segmentEnd) {
                path.reset();
            } else {
                // After wrapping, a start at or past the end means the window crosses the path's
                // end: start 90 with end 30 becomes -10 to 30.
                if (segmentStart >= segmentEnd) {
                    segmentStart -= length;
                }
                segmentPath.reset();
                // getSegment pins distances to 0..length, and startWithMoveTo true keeps each
                // piece from being joined to the one before it by a line.
                pathMeasure.getSegment(segmentStart, segmentEnd, segmentPath, true);
                // For 70 to 110, the first call drew 70 to 100, and this adds 0 to 10 (110 % 100).
                if (segmentEnd > length) {
                    extraPath.reset();
                    pathMeasure.getSegment(0.0f, segmentEnd % length, extraPath, true);
                    segmentPath.addPath(extraPath);
                } else if (segmentStart < 0.0f) {
                    extraPath.reset();
                    pathMeasure.getSegment(segmentStart + length, length, extraPath, true);
                    segmentPath.addPath(extraPath);
                }
                // The trimmed segments replace the caller's path contents.
                path.set(segmentPath);
            }
            L.endSection("applyTrimPathIfNeeded");
        }
    }


    /**
     * A null argument is ignored. Runtime exceptions from close are rethrown, and only checked
     * exceptions are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }


    /**
     * Read once from the system resources and reused for every later call.
     */
    public static float getDisplayDensity() {
        if (displayDensity == -1.0f) {
            displayDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        return displayDensity;
    }


    /**
     * Maps the origin and the diagonal unit vector, so translation cancels out. A uniform scale of
     * 3 maps them to (0,0) and (2.12,2.12), whose distance is 3. Under non-uniform scaling the
     * result reflects the diagonal direction only.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = (float[]) matrixPointsPool.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[2] = HALF_SQRT2;
        points[3] = HALF_SQRT2;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    public static void saveLayer(Canvas canvas, RectF rectF, Paint paint) {
        canvas.saveLayer(rectF, paint);
        L.endSection("applyTrimPathIfNeeded");
    }
}
