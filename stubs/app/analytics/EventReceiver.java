// Stand-in for the Crashlytics analytics event receiver (not served).
package app.analytics;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle bundle, String name);
}
