/*
 * Parcelable creator for Metadata: createFromParcel delegates to the Parcel constructor, and
 * newArray returns a Metadata array of the requested size.
 */
package app.gallery.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public final class MetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Metadata(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Metadata[i];
    }
}
