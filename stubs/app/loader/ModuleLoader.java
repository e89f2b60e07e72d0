// Stand-in for Play Services' dynamic-module loader internals (not served): the versions of a module, here and remote.
package app.loader;

import android.content.Context;

public interface ModuleLoader {
    int getLocalVersion(Context context, String str);

    int getRemoteVersion(Context context, String str, boolean preferLocal);
}
