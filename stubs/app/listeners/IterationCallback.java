// Stand-in for ExoPlayer's listener set iteration callback (internal to the served ExoPlayer 2.19.1).
package app.listeners;

import com.google.android.exoplayer2.util.FlagSet;

public interface IterationCallback {
    void onIterationFinished(Object listener, FlagSet flags);
}
