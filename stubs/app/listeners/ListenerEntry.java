// Stand-in for ExoPlayer's listener set entry (private in the served ExoPlayer 2.19.1); only the members the app calls.
package app.listeners;

import com.google.android.exoplayer2.util.FlagSet;

public class ListenerEntry {
    public Object listener;
    public boolean released;
    public boolean pending;
    public FlagSet.Builder flagsBuilder = new FlagSet.Builder();
}
