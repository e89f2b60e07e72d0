// Stand-in for the UMP module (not served); only the members the app calls.
package k4;

public class c_2 {
    public Object u;
    public Object v;
    public Object w;
    public Object x;
    public Object y;
    public Object A;
}
