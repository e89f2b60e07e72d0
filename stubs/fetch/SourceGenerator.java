// Stand-in for Glide's source generator (package-private in the served Glide 4.16); only the members the app calls.
package fetch;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Only Glide's generator state is kept, as bare public fields, with none of its fetching or
 * disk-caching logic.
 */
public class SourceGenerator {
    public ModelLoader.LoadData<?> loadData;
    public Key originalKey;
    public Object dataToCache;
    public FetcherReadyCallback callback;
    public Helper helper = new Helper();

    public static class Helper {
        public DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
    }

    public interface FetcherReadyCallback {
        void reschedule();

        void onFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        void onFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }
}
