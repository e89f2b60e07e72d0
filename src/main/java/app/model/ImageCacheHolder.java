/*
 * Process-wide LRU cache capped at 20 entries under default entry sizing.
 */
package app.model;

import androidx.collection.LruCache;

public final class ImageCacheHolder {
    public static final ImageCacheHolder Instance = new ImageCacheHolder();
    public final LruCache cache = new LruCache(20);
}
