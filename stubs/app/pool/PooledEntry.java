// Stand-in for a pooled entry (library internal, not served).
package app.pool;

public class PooledEntry {
    public Object data;
    public Object extra;
}
