// Stand-in for Glide's package-private DiskCacheWriteLocker.WriteLockPool: the released locks kept for reuse.
package support;

import java.util.ArrayDeque;

public final class LockPool {
    public final ArrayDeque<LockEntry> t = new ArrayDeque<>();
    public final int kind;

    public LockPool(int kind) {
        this.kind = kind;
    }
}
