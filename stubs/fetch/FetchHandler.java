// Stand-in for Firebase Remote Config (ConfigFetchHandler): a fetch asks no server and brings an
// empty set of values.
package fetch;

import java.util.Date;
import java.util.concurrent.Executor;

import configcache.CacheStore;
import tasks.Task;

public class FetchHandler {
    /** The backoff intervals of the real handler, in minutes. */
    public static final int[] intervals = {2, 4, 8, 16, 32, 64, 128, 256};
    public final CacheStore fetchedCache = new CacheStore();
    public final Executor executor;

    public FetchHandler(Executor executor) {
        this.executor = executor;
    }

    public Task fetch() {
        return fetchedCache.put(new ConfigSnapshot(null, new Date(), null, null));
    }
}
