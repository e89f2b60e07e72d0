// Stand-in for ExoPlayer's playback info (internal to the served ExoPlayer 2.19.1); only the members the app calls.
package app.dispatch2;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public class PeriodResult {
    public Timeline timeline = Timeline.EMPTY;
    public MediaSource.MediaPeriodId periodId;
    public long positionUs;
    public long currentPositionUs;
}
