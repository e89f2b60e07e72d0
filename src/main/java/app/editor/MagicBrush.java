package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A stamp brush: its list icon and the bitmaps it stamps, in turn, along a stroke.
 */
public final class MagicBrush {
    public final int iconRes;
    public final List<Bitmap> stamps = new ArrayList<>();
    public int next;

    /**
     * All stamps are decoded here, at construction, not when first used.
     */
    public MagicBrush(int iconRes, Context context, List<Integer> stampRes) {
        this.iconRes = iconRes;
        for (Integer res : stampRes) {
            stamps.add(BitmapFactory.decodeResource(context.getResources(), res));
        }
    }

    /** The stamps are used in turn: a, b, c, a, b, ... */
    public Bitmap nextStamp() {
        // The list must not be empty, since % 0 throws. With 3 stamps and next at 4, stamp 1 is
        // used.
        Bitmap stamp = stamps.get(next % stamps.size());
        next++;
        return stamp;
    }
}
