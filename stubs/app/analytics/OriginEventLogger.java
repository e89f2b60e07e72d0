// Stand-in for the Crashlytics origin analytics logger (an obfuscated name in androidx.fragment.app that is no class of the served fragment library).
package app.analytics;

import android.os.Bundle;

public abstract class OriginEventLogger {
    public abstract void p(Bundle bundle);
}
