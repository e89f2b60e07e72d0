package app.editor2;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds one item's layout and text adjustments, passed via Serializable or Parcel.
 */
public final class AdjustmentParams implements Serializable, Parcelable {

    public int height;
    public int width;
    public int angle;
    public int blur;
    public int gravity;
    public int offsetX;
    public int offsetY;
    public int paddingLeft;
    public int paddingTop;
    public int zOrder;
    public int serial;

    public float letterSpacing;
    public int fontStyle;
    public float scale;
    public float skew;

    /**
     * Leaves zOrder and serial unchanged.
     */
    public void reset() {
        paddingLeft = 0;
        paddingTop = 0;
        width = 0;
        height = 0;
        angle = 0;
        offsetX = 0;
        offsetY = 0;
        // Gravity resets to 50, not 0, unlike every other field.
        gravity = 50;
        blur = 0;
        letterSpacing = 0.0F;
        fontStyle = 0;
        scale = 0.0F;
        skew = 0.0F;
    }

    public void copyFrom(AdjustmentParams other) {
        paddingLeft = other.paddingLeft;
        paddingTop = other.paddingTop;
        width = other.width;
        height = other.height;
        angle = other.angle;
        offsetX = other.offsetX;
        offsetY = other.offsetY;
        gravity = other.gravity;
        blur = other.blur;
        letterSpacing = other.letterSpacing;
        fontStyle = other.fontStyle;
        scale = other.scale;
        skew = other.skew;
        zOrder = other.zOrder;
        serial = other.serial;
    }

    /**
     * Shared across all instances. For example, the first no-arg instance gets serial 0 and the
     * next gets 1.
     */
    public static final AtomicInteger idCounter = new AtomicInteger();

    public AdjustmentParams() {
        letterSpacing = 0.0F;
        fontStyle = 0;
        scale = 0.0F;
        skew = 0.0F;
        zOrder = 0;
        reset();
        serial = idCounter.getAndIncrement();
        zOrder = 0;
    }

    /**
     * The copy keeps the source's serial, so copies share its id.
     */
    public AdjustmentParams(AdjustmentParams other) {
        letterSpacing = 0.0F;
        fontStyle = 0;
        scale = 0.0F;
        skew = 0.0F;
        zOrder = 0;
        copyFrom(other);
    }

    /**
     * All fields stay at Java's zero defaults: gravity is 0, and no serial is drawn from the
     * counter.
     */
    public AdjustmentParams(int unused) {}

    /**
     * The write order differs from declaration order. The CREATOR side must read ints and floats
     * in exactly this sequence.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(paddingLeft);
        out.writeInt(paddingTop);
        out.writeInt(width);
        out.writeInt(gravity);
        out.writeInt(height);
        out.writeInt(offsetY);
        out.writeInt(blur);
        out.writeInt(offsetX);
        out.writeInt(angle);
        out.writeInt(zOrder);
        out.writeFloat(letterSpacing);
        out.writeInt(fontStyle);
        out.writeFloat(scale);
        out.writeFloat(skew);
        out.writeInt(serial);
    }

    public int describeContents() {
        return 0;
    }
    public static final Creator<AdjustmentParams> CREATOR = new app.parcel.ParcelCreator(5);


}
