// Stand-in for the Firebase measurement service bridge (not served); only the members the app calls.
package p4;

public class F0_2 {
    public A_2 w;
    public Object t;

    public void s0() {
    }
}
