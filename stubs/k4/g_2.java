// Stand-in for the UMP delegate provider (not served).
package k4;

public class g_2 {
    public Object t;

    public g_2() {
        this(null, 0);
    }

    public g_2(Object source, int kind) {
    }

    public Object c() {
        return t instanceof K_2 ? ((K_2) t).c() : t;
    }
}
