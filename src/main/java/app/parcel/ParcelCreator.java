/*
 * Rebuilds an AdjustmentParams from a Parcel. A Parcel carries no field names, so each read takes
 * the next value in the stream; one read out of place shifts every value after it.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.editor2.AdjustmentParams;

/**
 * Parcelable creator; kind 5 reads an AdjustmentParams in the order writeToParcel wrote it.
 */
public final class ParcelCreator implements Parcelable.Creator<AdjustmentParams> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public AdjustmentParams createFromParcel(Parcel in) {
        // Starts from the constructor with argument 0, then overwrites each field below.
        AdjustmentParams params = new AdjustmentParams(0);
        params.brightness = in.readInt();
        params.contrast = in.readInt();
        params.warmth = in.readInt();
        params.saturation = in.readInt();
        params.blurRadius = in.readInt();
        params.overlayIndex = in.readInt();
        params.strength = in.readInt();
        params.filterIndex = in.readInt();
        params.angle = in.readInt();
        params.adjustType = in.readInt();
        // Sharpness, tint and highlight are floats among ints; reading any of them with readInt
        // would misread the bytes and shift everything after it.
        params.sharpness = in.readFloat();
        params.tintMode = in.readInt();
        params.tint = in.readFloat();
        params.highlight = in.readFloat();
        params.serial = in.readInt();
        return params;
    }

    @Override
    public AdjustmentParams[] newArray(int size) {
        // Gives an array of nulls of the requested length, for the platform to fill when it reads
        // an array of these.
        return new AdjustmentParams[size];
    }
}
