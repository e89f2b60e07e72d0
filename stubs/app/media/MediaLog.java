// Stand-in for the Google Mobile Ads logger (not served).
package app.media;

import android.util.Log;

public final class MediaLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }
}
