// Stand-in for the Play Services tasks countdown gate (not served); only the members the app calls.
package mediacodec;

public class CountdownGate {
    public final Object lock = new Object();
    public boolean cancelled;
    public long remaining;
    public Exception failure;

    public void drain() {
        remaining = 0;
    }
}
