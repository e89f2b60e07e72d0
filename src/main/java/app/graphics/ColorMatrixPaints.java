package app.graphics;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small view helpers the screens share.
 */
public final class ColorMatrixPaints {
    private ColorMatrixPaints() {
    }

    /** Sets the TextView's text colour from a colour resource. */
    public static void applyTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
