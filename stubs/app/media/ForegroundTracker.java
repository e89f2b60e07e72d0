// Stand-in for the savedstate registry's foreground flag (private in the served savedstate 1.1.0).
package app.media;

public class ForegroundTracker {
    public boolean lifecycleOwnerInForeground;
}
