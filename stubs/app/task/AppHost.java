// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the process-wide holder of its registry.
package app.task;

import app.media.MediaRegistry;

public final class AppHost {
    public static final AppHost instance = new AppHost();
    public static final AppHost current = instance;

    public final MediaRegistry registry = new MediaRegistry();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            android.util.Log.w("Ads", where, error);
        }
    }
}
