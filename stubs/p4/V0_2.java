// Stand-in for a Firebase measurement user property (not served).
package p4;

public class V0_2 {
    public Object value;

    public Object k() {
        return value;
    }
}
