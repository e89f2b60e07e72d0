// Stand-in for Play Services' AppSet ID client (not served): its process-wide store.
package appset;

import android.content.Context;

public final class AppSetStore {
    public static AppSetStore instance;

    public AppSetStore(Context context, int kind) {
    }
}
