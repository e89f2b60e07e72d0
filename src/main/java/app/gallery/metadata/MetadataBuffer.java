package app.gallery.metadata;

import buffers.InputBuffer;

public final class MetadataBuffer extends InputBuffer {
   /**
    * Set by the renderer to the current subsample offset before each decode.
    */
   public long timeUs;

   public MetadataBuffer(int mode) {
      super(mode);
   }
}
