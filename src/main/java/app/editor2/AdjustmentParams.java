package app.editor2;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds one image's adjustments (adjustType picks the one the seek bar changes) and its effect
 * choices, passed via Serializable or Parcel.
 */
public final class AdjustmentParams implements Serializable, Parcelable {

    public int blurRadius;
    public int warmth;
    public int angle;
    public int strength;
    public int saturation;
    public int filterIndex;
    public int overlayIndex;
    public int brightness;
    public int contrast;
    public int adjustType;
    public int serial;

    public float sharpness;
    public int tintMode;
    public float tint;
    public float highlight;

    /**
     * Leaves adjustType and serial unchanged, so the seek bar keeps its adjustment.
     */
    public void reset() {
        brightness = 0;
        contrast = 0;
        warmth = 0;
        blurRadius = 0;
        angle = 0;
        filterIndex = 0;
        overlayIndex = 0;
        // Saturation resets to 50, its neutral middle, not 0, unlike every other field.
        saturation = 50;
        strength = 0;
        sharpness = 0.0F;
        tintMode = 0;
        tint = 0.0F;
        highlight = 0.0F;
    }

    public void copyFrom(AdjustmentParams other) {
        brightness = other.brightness;
        contrast = other.contrast;
        warmth = other.warmth;
        blurRadius = other.blurRadius;
        angle = other.angle;
        filterIndex = other.filterIndex;
        overlayIndex = other.overlayIndex;
        saturation = other.saturation;
        strength = other.strength;
        sharpness = other.sharpness;
        tintMode = other.tintMode;
        tint = other.tint;
        highlight = other.highlight;
        adjustType = other.adjustType;
        serial = other.serial;
    }

    /**
     * Shared across all instances. For example, the first no-arg instance gets serial 0 and the
     * next gets 1.
     */
    public static final AtomicInteger idCounter = new AtomicInteger();

    public AdjustmentParams() {
        sharpness = 0.0F;
        tintMode = 0;
        tint = 0.0F;
        highlight = 0.0F;
        adjustType = 0;
        reset();
        serial = idCounter.getAndIncrement();
        adjustType = 0;
    }

    /**
     * The copy keeps the source's serial, so copies share its id.
     */
    public AdjustmentParams(AdjustmentParams other) {
        sharpness = 0.0F;
        tintMode = 0;
        tint = 0.0F;
        highlight = 0.0F;
        adjustType = 0;
        copyFrom(other);
    }

    /**
     * All fields stay at Java's zero defaults: saturation is 0, and no serial is drawn from the
     * counter.
     */
    public AdjustmentParams(int unused) {}

    /**
     * The write order differs from declaration order. The CREATOR side must read ints and floats
     * in exactly this sequence.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(brightness);
        out.writeInt(contrast);
        out.writeInt(warmth);
        out.writeInt(saturation);
        out.writeInt(blurRadius);
        out.writeInt(overlayIndex);
        out.writeInt(strength);
        out.writeInt(filterIndex);
        out.writeInt(angle);
        out.writeInt(adjustType);
        out.writeFloat(sharpness);
        out.writeInt(tintMode);
        out.writeFloat(tint);
        out.writeFloat(highlight);
        out.writeInt(serial);
    }

    public int describeContents() {
        return 0;
    }
    public static final Creator<AdjustmentParams> CREATOR = new app.parcel.ParcelCreator(5);


}
