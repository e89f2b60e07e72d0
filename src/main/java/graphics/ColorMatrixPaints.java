package graphics;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small view helpers shared by the adapters and dialogs.
 */
public final class ColorMatrixPaints {
    private ColorMatrixPaints() {
    }

    /** Inflates the layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root, and root is returned instead of the
        // inflated view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Sets the text colour from a colour resource. */
    public static void applyTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Same as applyTextColor, with the arguments in the same order.
     */
    public static void setTextColor(Context context, int colorRes, TextView view) {
        applyTextColor(context, colorRes, view);
    }

    /** A copy of the base paint that draws through the colour matrix. */
    public static Paint applyFilter(ColorMatrix matrix, Paint base) {
        // Filtering a copy leaves the base paint unchanged, so one base can serve several
        // matrices.
        Paint paint = new Paint(base);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        return paint;
    }

    public static Object checkCast(Object value) {
        return value;
    }

    public static Object checkEntry(Object value) {
        return value;
    }
}
