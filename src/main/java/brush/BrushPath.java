package brush;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished brush stroke: its path and the paint it was drawn with.
 */
public final class BrushPath {
    public final Path path;
    public final Paint paint;

    /**
     * Keeps the given path and paint as they are, without copying them.
     */
    public BrushPath(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
