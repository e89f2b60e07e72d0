// Stand-in for the Firebase measurement service (not served); only the members the app calls.
package measurement;

import app.measurement.ConsentSettings;

public abstract class LogUtils {
    public static void checkInitialized(Object value) {
        if (value == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public abstract ConsentSettings consentFor(String appId);

    public abstract Identity getOrCreate(AnalyticsRequest request);

    public abstract Logger logger();

    public interface Identity {
        String getId();
    }

    public static class Logger {
        public final Channel warnings = new Channel();
    }

    public static class Channel {
        public void log(String message) {
            android.util.Log.w("FA", message);
        }
    }
}
