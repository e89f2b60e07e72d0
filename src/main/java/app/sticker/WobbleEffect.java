/*
 * Cuts the corner with a straight diagonal: the path starts at (0, size·factor) and, since sin 90°
 * is 1 and sin 0° is 0, ends at (size·factor, 0).
 */
package app.sticker;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class WobbleEffect extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath transformTarget, float angle, float factor, float size) {
        transformTarget.reset(0.0f, size * factor, 180.0f, 90.0f);
        transformTarget.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * size * factor), (float) (Math.sin(Math.toRadians(0.0f)) * size * factor));
    }
}
