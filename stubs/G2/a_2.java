// Stand-in for the UMP consent status (not served).
package G2;

public class a_2 {
    public int t;
}
