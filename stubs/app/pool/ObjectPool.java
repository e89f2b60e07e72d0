// Stand-in for an object pool of a library (not served).
package app.pool;

import java.util.ArrayDeque;

public class ObjectPool {
    public final int maxSize;
    public final ArrayDeque<Object> pool = new ArrayDeque<>();

    public ObjectPool(int maxSize, int kind) {
        this.maxSize = maxSize;
    }
}
