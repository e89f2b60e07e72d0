// Stand-in for the UMP consent dependency holder (not served).
package E3;

public class z_2 {
    public z_2(Object value) {
    }
}
