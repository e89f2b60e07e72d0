/*
 * Parcelable entry type whose default methods report no wrapped format and no wrapped bytes, and
 * leave a MediaMetadata builder unchanged.
 */
package app.gallery.metadata;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
   default Format getWrappedMetadataFormat() {
      return null;
   }

   default byte[] getWrappedMetadataBytes() {
      return null;
   }

   default void populateMediaMetadata(MediaMetadata.Builder builder) {
   }
}
