// Stand-in for ExoPlayer's playback info update (internal to the served ExoPlayer 2.19.1); only the members the app calls.
package app.dispatch2;

public class PlaybackUpdate {
    public int opCount;
    public boolean hasPosition;
    public int position;
    public boolean hasParams;
    public Object params;
    public Object result;
}
