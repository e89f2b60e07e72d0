/*
 * Holds a fixed-length array of metadata entries and moves it across a Parcel. writeToParcel
 * writes the count followed by each entry, and the Parcel constructor, reached through
 * MetadataCreator, reads them back in that same order. Equality, hashing and the string form all
 * compare or print the entries array element by element. appendEntries builds a new instance
 * rather than changing this one.
 */
package app.gallery.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.android.exoplayer2.util.Util;

public final class Metadata implements Parcelable {
   public static final Parcelable.Creator<Metadata> CREATOR = new MetadataCreator();
   public final MetadataEntry[] entries;

   public Metadata(Parcel parcel) {
      // The leading int written by writeToParcel sizes the array, then each slot is filled with
      // readParcelable using this interface's class loader.
      this.entries = new MetadataEntry[parcel.readInt()];

      for (int i = 0; i < this.entries.length; i++) {
         this.entries[i] = parcel.readParcelable(MetadataEntry.class.getClassLoader());
      }

   }

   /**
    * Keeps the caller's array itself, so later writes to that array show through entries.
    */
   public Metadata(MetadataEntry... entries) {
      this.entries = entries;
   }

   public Metadata(ArrayList list) {
      // Copies the list into a new array; any element that is not a MetadataEntry makes toArray
      // throw ArrayStoreException.
      this.entries = (MetadataEntry[]) list.toArray(new MetadataEntry[0]);
   }

   public final Metadata appendEntries(MetadataEntry... moreEntries) {
      // With nothing to append the same instance is returned; otherwise, e.g. 2 current and 3 new
      // entries, a 5-slot copy holds the old entries at 0-1 and the new ones at 2-4.
      if (moreEntries.length == 0) {
         return this;
      } else {
         int sdkInt = Util.SDK_INT;
         MetadataEntry[] current = this.entries;
         Object merged = Arrays.copyOf(current, current.length + moreEntries.length);
         System.arraycopy(moreEntries, 0, merged, current.length, moreEntries.length);
         return new Metadata((MetadataEntry[]) merged);
      }
   }

   public final int describeContents() {
      return 0;
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null || Metadata.class != obj.getClass()) {
         return false;
      } else {
         Metadata that = (Metadata) obj;
         // Two instances are equal only when their arrays hold equal entries in the same order,
         // which matches hashCode below.
         return Arrays.equals(entries, that.entries);
      }
   }

   public final int hashCode() {
      return Arrays.hashCode(this.entries);
   }

   public final String toString() {
      // Produces for example "entries=[a, b]" from the entries' own toString values.
      String text = String.valueOf(Arrays.toString(this.entries));
      return text.length() != 0 ? "entries=".concat(text) : new String("entries=");
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      MetadataEntry[] all = this.entries;
      int count = all.length;
      parcel.writeInt(count);
      int i = 0;

      while (i < count) {
         MetadataEntry val = all[i];
         // Each entry is written with flags 0 in array order, which the Parcel constructor relies
         // on when reading back.
         parcel.writeParcelable(val, 0);
         i++;
      }
   }
}
