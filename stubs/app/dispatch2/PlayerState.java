// Stand-in for ExoPlayer's player implementation state (private in the served ExoPlayer 2.19.1); only the members the app calls.
package app.dispatch2;

import com.google.android.exoplayer2.Timeline;
import java.util.ArrayList;
import java.util.List;

public abstract class PlayerState {
    public int pendingOps;
    public int pendingPosition;
    public boolean seekPending;
    public Object pendingParams;
    public PeriodResult playbackInfo;
    public int pendingWindow;
    public long pendingWindowPosition;
    public final List<QueueEntry> queue = new ArrayList<>();
    public final Timeline.Period tempPeriod = new Timeline.Period();

    public abstract void applyPlaybackInfo(PeriodResult info, int reason, Object params, boolean positionDiscontinuity,
            boolean useWindowPosition, int discontinuityReason, long positionUs, int seekWindow);

    public static class QueueEntry {
        public Timeline timeline;
    }
}
