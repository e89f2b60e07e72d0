// Stand-in for the Firebase measurement conditional event (not served).
package p4;

public class b_2 {
    public V0_2 u;
}
