// Stand-in for androidx's object list (not in the served collection 1.1.0); only the members the app calls.
package collection;

public class ObjectList {
    public int size;
    public Object[] values = new Object[16];
}
