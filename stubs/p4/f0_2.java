// Stand-in for the Firebase measurement service session (not served); only the members the app calls.
package p4;

public abstract class f0_2 {
    public U0_2 s;

    public abstract void t(q_2 event, a1_2 request);
}
