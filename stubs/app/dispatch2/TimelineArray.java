// Stand-in for ExoPlayer's playlist timeline (internal to the served ExoPlayer 2.19.1); only the members the app calls.
package app.dispatch2;

import com.google.android.exoplayer2.Timeline;

public abstract class TimelineArray extends Timeline {
    public Timeline[] timelines = new Timeline[0];
}
