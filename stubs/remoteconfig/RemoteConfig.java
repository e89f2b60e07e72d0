// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): no server is asked, so a fetch brings
// no values and every value comes from the defaults the app sets.
package remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;

import configcache.CacheStore;
import fetch.ConfigSnapshot;
import fetch.FetchHandler;
import settings.FetchSettings;

public class RemoteConfig {
    public final Context context;
    /** Work runs at once on the calling thread: nothing here blocks. */
    public final Executor executor = Runnable::run;
    public final CacheStore defaultsCache = new CacheStore();
    public final CacheStore activeCache = new CacheStore();
    public final FetchHandler fetchHandler = new FetchHandler(executor);
    public final ParameterHandler parameterHandler = new ParameterHandler();
    public FetchSettings settings = new FetchSettings();

    public RemoteConfig(Context context) {
        this.context = context;
    }

    public boolean getBoolean(String key) {
        String value = parameterHandler.getString(key);
        // Only "1" and "true" (any case) give true here; Firebase also accepts "t", "yes", "y" and
        // "on".
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public String getString(String key) {
        String value = parameterHandler.getString(key);
        return value == null ? "" : value;
    }

    public final class ParameterHandler {
        public final CacheStore activeCache = RemoteConfig.this.activeCache;
        public final CacheStore defaultCache = defaultsCache;

        String getString(String key) {
            for (CacheStore cache : new CacheStore[]{activeCache, defaultCache}) {
                ConfigSnapshot snapshot = CacheStore.getContainer(cache);
                if (snapshot != null && snapshot.json.has(key)) return snapshot.json.optString(key);
            }
            return null;
        }

        public void notifyListeners(String key, ConfigSnapshot container) {
        }
    }
}
