// Stand-in for a library character table (library internal, not served).
package app.collections;

public final class CollectionUtils {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
