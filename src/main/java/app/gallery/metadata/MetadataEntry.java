package app.gallery.metadata;

import app.dispatch2.FormatHolder;
import app.dispatch2.MetadataBuilder;

import android.os.Parcelable;

/**
 * All defaults mean no wrapped payload, so the renderer keeps such entries unchanged.
 */
public interface MetadataEntry extends Parcelable {
   default FormatHolder getWrappedMetadataFormat() {
      return null;
   }

   default byte[] getWrappedMetadataBytes() {
      return null;
   }

   default void populateMediaMetadata(MetadataBuilder builder) {
   }
}
