// Stand-in for Play Services' dynamic-module loader internals (not served): no module is installed here, so both versions are 0.
package app.loader;

import android.content.Context;

public final class LoaderUtils {
    public static int getLocalVersion(Context context, String str) {
        return 0;
    }

    public static int getRemoteVersion(Context context, String str, boolean preferLocal) {
        return 0;
    }
}
