// Stand-in for the UMP provider (not served): a lazily made value.
package k4;

public class K_2 {
    private final Object source;

    public K_2(Object source) {
        this.source = source;
    }

    public static K_2 a(Object source) {
        return new K_2(source);
    }

    public Object c() {
        return source instanceof g_2 ? ((g_2) source).c() : source;
    }
}
