// Stand-in for the UMP consent dependency holder (not served).
package E3;

public class z_2 {
    public final Object value;

    public z_2(Object value) {
        this.value = value;
    }
}
