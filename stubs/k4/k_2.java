// Stand-in for the UMP consent form (not served).
package k4;

public class k_2 {
    public boolean l;
}
