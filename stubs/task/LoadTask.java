// Stand-in for a Google Mobile Ads load task (not served); only the members the app calls.
package task;

public class LoadTask {
    public Metrics metrics;

    public interface Metrics {
        void recordError(int type, long durationMs, Object request, Object response, String message);

        void recordDuration(int type, long durationMs);
    }
}
