// Stand-in for the Kotlin platform version (library internal, not served).
package sdk;

import android.os.Build;

public final class SdkInfo {
    public static final Integer apiLevel = Build.VERSION.SDK_INT;
}
