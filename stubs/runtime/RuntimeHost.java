// Stand-in for Firebase datatransport internals (the transport runtime: clocks and scheduler).
package runtime;

public class RuntimeHost {
    public interface Clock {
        long getTime();
    }

    public Clock eventClock = System::currentTimeMillis;
    /**
     * Nanoseconds here; the datatransport uptime clock gives elapsedRealtime milliseconds.
     */
    public Clock uptimeClock = System::nanoTime;
    public Object scheduler;
}
