/*
 * Decoder input buffer with an added timeUs field; the mode goes straight to the superclass.
 */
package app.gallery.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class MetadataBuffer extends DecoderInputBuffer {
   public long timeUs;

   public MetadataBuffer(int mode) {
      super(mode);
   }
}
