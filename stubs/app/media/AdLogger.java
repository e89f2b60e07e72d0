// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): its logger.
package app.media;

import android.util.Log;

public final class AdLogger {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
