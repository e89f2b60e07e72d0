// Stand-in for the Crashlytics analytics event logger (not served).
package app.analytics;

import android.os.Bundle;

public interface EventLogger {
    void logAppException(Bundle bundle);
}
