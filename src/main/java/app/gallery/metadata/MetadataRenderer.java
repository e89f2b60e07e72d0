/*
 * Player renderer that reads metadata samples from its stream, decodes them, and hands each result
 * to the player once playback reaches its time. render reads a sample only while nothing is
 * pending, flattens wrapped entries through decodeWrappedMetadata, and holds the result in
 * pendingMetadata with pendingTimeUs until positionUs catches up. Delivery goes through
 * outputHandler into handleMessage when a Looper was given, or straight to dispatchMetadata
 * otherwise. onStreamChanged must create the decoder before render decodes a sample, and
 * onDisabled drops it again.
 */
package app.gallery.metadata;

import app.dispatch2.PlayerImpl;
import app.dispatch2.PlayerSession;
import app.dispatch2.ViewCallbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;


public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
   public final MetadataInputBuffer buffer;
   public final Handler outputHandler;
   public long pendingTimeUs;
   public MetadataDecoder decoder;
   public Metadata pendingMetadata;
   public long subsampleOffsetUs;
   public boolean inputEnded;
   public boolean outputEnded;

   public final MetadataDecoderFactory decoderFactory;
   public final ViewCallbacks output;

   public MetadataRenderer(ViewCallbacks output, Looper looper) {
      super(5);
      MetadataDecoderFactory factory = MetadataDecoderFactory.DEFAULT;
      this.output = output;
      Handler handler;
      // A null looper leaves outputHandler null, which makes render dispatch metadata
      // synchronously on the thread calling render.
      if (looper == null) {
         handler = null;
      } else {
         int sdkInt = Util.SDK_INT;
         handler = new Handler(looper, this);
      }

      this.outputHandler = handler;
      this.decoderFactory = factory;
      this.buffer = new MetadataInputBuffer();
      // Starts with no pending timestamp; this value is restored each time pendingMetadata is
      // cleared.
      this.pendingTimeUs = -9223372036854775807L;
   }

   public final void dispatchMetadata(Metadata metadata) {
      // Runs in fixed order: the session's event dispatcher first, then the merge into the
      // player's static metadata, then a change event only if the rebuilt MediaMetadata differs,
      // and finally every registered MetadataOutput.
      PlayerSession session = this.output.session;
      session.eventDispatcher.onMetadata(metadata);
      PlayerImpl impl = session.impl;
      MediaMetadata.Builder builder = impl.staticMetadata.buildUpon();
      for (int i = 0; i < metadata.length(); i++) {
         // All entries write into one shared builder, so a later entry setting the same field can
         // override an earlier one.
         metadata.get(i).populateMediaMetadata(builder);
      }
      impl.staticMetadata = builder.build();
      MediaMetadata updated = impl.buildMediaMetadata();
      // An equal result skips both the field update and the listener event, so repeated identical
      // metadata does not notify listeners.
      if (!updated.equals(impl.mediaMetadata)) {
         impl.mediaMetadata = updated;
         ListenerSet.Event<Player.Listener> event = listener -> listener.onMediaMetadataChanged(updated);
         ListenerSet<Player.Listener> listeners = impl.listeners;
         // queueEvent only enqueues; the flushEvents right after it delivers the event to the
         // listeners.
         listeners.queueEvent(14, event);
         listeners.flushEvents();
      }
      for (MetadataOutput metadataOutput : (CopyOnWriteArraySet<MetadataOutput>) session.outputs) {
         metadataOutput.onMetadata(metadata);
      }
   }

   @Override
   public final String getName() {
      return "MetadataRenderer";
   }

   public final boolean handleMessage(Message message) {
      // Only what == 0, as posted by render, is expected; any other message code throws.
      if (message.what == 0) {
         this.dispatchMetadata((Metadata) message.obj);
         return true;
      } else {
         throw new IllegalStateException();
      }
   }

   @Override
   public final boolean isEnded() {
      return this.outputEnded;
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final void onDisabled() {
      this.pendingMetadata = null;
      this.pendingTimeUs = -9223372036854775807L;
      // Dropping the decoder means onStreamChanged must run again before render can decode.
      this.decoder = null;
   }

   @Override
   public final void onPositionReset(long positionUs, boolean joining) {
      // A seek discards whatever was decoded for the old position and reopens input so reading
      // resumes; the decoder is kept.
      this.pendingMetadata = null;
      this.pendingTimeUs = -9223372036854775807L;
      this.inputEnded = false;
      this.outputEnded = false;
   }

   @Override
   public final void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
      // Only the first format chooses the decoder.
      this.decoder = this.decoderFactory.createDecoder(formats[0]);
   }

   @Override
   public final void render(long positionUs, long elapsedRealtimeUs) {
      boolean dispatched;
      // Loops while something was dispatched, so several samples that are all due at positionUs go
      // out in one render call rather than one per call.
      do {
         boolean ended = this.inputEnded;
         dispatched = false;
         // A new sample is read only when no decoded metadata is waiting, so at most one result is
         // held at a time.
         if (!ended && this.pendingMetadata == null) {
            MetadataInputBuffer buffer = this.buffer;
            buffer.clear();
            FormatHolder formatHolder = getFormatHolder();
            formatHolder.clear();
            // -4: a sample was read into the buffer, -5: a new format was read
            int result = readSource(formatHolder, buffer, 0);
            if (result == -4) {
               if (buffer.isEndOfStream()) {
                  this.inputEnded = true;
               } else {
                  // The offset comes from the last format read (result -5 below) and is set before
                  // flip prepares the buffer for decoding.
                  buffer.subsampleOffsetUs = this.subsampleOffsetUs;
                  buffer.flip();
                  MetadataDecoder decoder = this.decoder;
                  int sdkInt = Util.SDK_INT;
                  Metadata metadata = decoder.decode(buffer);
                  if (metadata != null) {
                     ArrayList list = new ArrayList<>(metadata.length());
                     decodeWrappedMetadata(metadata, list);
                     // If every entry was dropped while unwrapping, nothing becomes pending and
                     // the sample is skipped.
                     if (!list.isEmpty()) {
                        this.pendingMetadata = new Metadata(list);
                        this.pendingTimeUs = buffer.timeUs;
                     }
                  }
               }
            } else if (result == -5) {
               Format format = formatHolder.format;
               // Throws NullPointerException if the holder carries no format.
               format.getClass();
               this.subsampleOffsetUs = format.subsampleOffsetUs;
            }
         }
         Metadata pending = this.pendingMetadata;
         // Example: with pendingTimeUs 2000 and positionUs 1500 the metadata keeps waiting; at
         // positionUs 2000 or later it is sent.
         if (pending != null && this.pendingTimeUs <= positionUs) {
            Handler handler = this.outputHandler;
            if (handler != null) {
               handler.obtainMessage(0, pending).sendToTarget();
            } else {
               dispatchMetadata(pending);
            }
            // Clearing the pending state lets the next loop pass read another sample.
            this.pendingMetadata = null;
            this.pendingTimeUs = -9223372036854775807L;
            dispatched = true;
         }
         // Output ends only after input has ended and the last pending metadata has been
         // dispatched.
         if (this.inputEnded && this.pendingMetadata == null) {
            this.outputEnded = true;
         }
      } while (dispatched);
   }

   @Override
   public final int supportsFormat(Format format) {
      // Returns 4 for a supported format with cryptoType 0, 2 for a supported encrypted format,
      // and 0 when the factory rejects the format.
      return this.decoderFactory.supportsFormat(format)
              ? (format.cryptoType == 0 ? 4 : 2)
              : 0;
   }

   // Replaces entries that wrap other metadata by their decoded content.
   public final void decodeWrappedMetadata(Metadata metadata, ArrayList list) {
      // Recurses into decoded content, so wrapping nested several levels deep is flattened into
      // list in order; an entry whose wrapped format is unsupported is kept as it is, and wrapped
      // content that decodes to null adds nothing.
      for (int i = 0; i < metadata.length(); i++) {
         Metadata.Entry entry = metadata.get(i);
         Format wrappedFormat = entry.getWrappedMetadataFormat();
         if (wrappedFormat != null && this.decoderFactory.supportsFormat(wrappedFormat)) {
            MetadataDecoder wrappedDecoder = this.decoderFactory.createDecoder(wrappedFormat);
            byte[] bytes = entry.getWrappedMetadataBytes();
            // Throws NullPointerException when an entry reports a wrapped format but no bytes.
            bytes.getClass();
            MetadataInputBuffer buffer = this.buffer;
            // Reuses the renderer's input buffer: it is cleared, grown to fit the bytes, filled
            // and flipped for the nested decoder.
            buffer.clear();
            buffer.ensureSpaceForWrite(bytes.length);
            buffer.data.put(bytes);
            buffer.flip();
            Metadata decoded = wrappedDecoder.decode(buffer);
            if (decoded != null) {
               decodeWrappedMetadata(decoded, list);
            }
         } else {
            list.add(entry);
         }
      }
   }
}
