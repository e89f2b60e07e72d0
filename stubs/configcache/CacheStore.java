// Stand-in for Firebase Remote Config (ConfigCacheClient): one config snapshot kept in memory.
package configcache;

import android.util.Log;

import fetch.ConfigSnapshot;
import taskutil.TaskUtil;
import tasks.Task;

public class CacheStore {
    private ConfigSnapshot snapshot;

    /**
     * Held in memory only, whereas ConfigCacheClient also writes the config to disk.
     */
    public synchronized Task put(ConfigSnapshot value) {
        snapshot = value;
        return TaskUtil.completed(value);
    }

    public synchronized Task get() {
        return TaskUtil.completed(snapshot);
    }

    public static ConfigSnapshot getContainer(CacheStore cache) {
        synchronized (cache) {
            return cache.snapshot;
        }
    }

    public static void warn(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
