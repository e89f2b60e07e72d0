// Stand-in for Play Services' dynamic-module loader internals (not served): the policy that picks the local or the remote module.
package app.loader;

import android.content.Context;

import app.moduleinfo.LoaderResult;

public interface VersionProvider {
    LoaderResult computeModuleInfo(Context context, String str, ModuleLoader moduleLoader);
}
