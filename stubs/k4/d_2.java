// Stand-in for the UMP form component (not served).
package k4;

public class d_2 {
    public c_2 a;
}
