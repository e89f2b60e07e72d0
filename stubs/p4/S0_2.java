// Stand-in for the Firebase measurement event recorder (not served).
package p4;

public class S0_2 {
    public U0_2 s;
}
