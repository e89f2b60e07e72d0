// Stand-in for ExoPlayer's analytics collector (its listener set is private in the served ExoPlayer 2.19.1); only the members the app calls.
package app.dashboard;

import android.os.SystemClock;

public class DashboardHolder {
    public final Listeners listeners = new Listeners();

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Does nothing; ExoPlayer's collector notifies its listeners.
     */
    public void sendEvent(long eventTime, int eventFlag, DashboardEvent event) {
    }

    // The listener set's entries, its iteration callback and whether it is released.
    public static class Listeners {
        public Object w = new java.util.concurrent.CopyOnWriteArraySet<Object>();
        public Object v;
        public boolean s;
    }
}
