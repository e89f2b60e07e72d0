// Stand-in for a Firebase measurement job holder (not served).
package R0;

public class c_2 {
    public Object t;
}
