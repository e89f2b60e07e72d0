// Stand-in for the Firebase context helper (not served).
package content;

import android.content.Context;

public final class ContextUtils {
    // The context whose storage the settings are kept in.
    public static Context getStorageContext(Context context) {
        return context;
    }
}
