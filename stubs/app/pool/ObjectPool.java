// Stand-in for an object pool of a library (not served).
package app.pool;

public class ObjectPool {
    public ObjectPool(int maxSize, int kind) {
    }
}
