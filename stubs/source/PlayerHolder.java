// Stand-in for ExoPlayer's progressive media period (internal to the served ExoPlayer 2.19.1); only the members the app calls.
package source;

import com.google.android.exoplayer2.extractor.SeekMap;

public abstract class PlayerHolder {
    public SeekMap currentTimeline;
    public Object clock;
    public long durationUs;
    public boolean live;
    public long pendingSeekUs = -1L;
    public int playbackState;
    public Sink eventSink;
    public boolean released;

    public abstract void scheduleUpdate();

    public interface Sink {
        void update(long durationUs, boolean isSeekable, boolean isLive);
    }
}
