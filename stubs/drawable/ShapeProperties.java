// Stand-in for the copied Lottie property keys (the app's copy of Lottie internals; not the served Lottie's API).
package drawable;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public final class ShapeProperties {
    public static final PointF POSITION = new PointF();
    public static final ColorFilter COLOR_FILTER = new ColorFilter();
}
