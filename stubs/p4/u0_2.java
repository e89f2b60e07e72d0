// Stand-in for the Firebase measurement download holder (not served).
package p4;

public class u0_2 {
    public Object t;
}
