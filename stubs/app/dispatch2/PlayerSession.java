// Stand-in for the player that owns ExoPlayer's component listener (private in the served
// ExoPlayer 2.19.1): its analytics collector, player implementation and metadata outputs, the
// members app.gallery.metadata.MetadataRenderer reads.
package app.dispatch2;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.metadata.MetadataOutput;

import java.util.concurrent.CopyOnWriteArraySet;

public class PlayerSession {
    public AnalyticsCollector eventDispatcher;
    public PlayerImpl impl;
    public final CopyOnWriteArraySet<MetadataOutput> outputs = new CopyOnWriteArraySet<>();
}
