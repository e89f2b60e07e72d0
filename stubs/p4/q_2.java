// Stand-in for the Firebase measurement event (not served).
package p4;

public class q_2 {
    public final String s;
    public final p_2 t;
    public final String u;
    public final long v;

    public q_2(String s, p_2 t, String u, long v) {
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }
}
