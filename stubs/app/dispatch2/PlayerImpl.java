// Stand-in for ExoPlayer's player implementation (its output members are private in the served ExoPlayer 2.19.1); only the members the app calls.
package app.dispatch2;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public abstract class PlayerImpl {
    public MediaMetadata staticMetadata = MediaMetadata.EMPTY;
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
    public ListenerSet<Player.Listener> listeners;

    /** The media metadata the player reports: the static metadata read from the streams. */
    public MediaMetadata buildMediaMetadata() {
        return staticMetadata;
    }

    public abstract void setVideoOutput(Object output);

    public abstract void setPlayWhenReady(boolean playWhenReady);
}
