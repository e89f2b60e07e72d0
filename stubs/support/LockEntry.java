// Stand-in for Glide's package-private DiskCacheWriteLocker.WriteLock.
package support;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LockEntry {
    public final Lock lock = new ReentrantLock();
    public int holders;
}
