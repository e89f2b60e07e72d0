// Stand-in for a Play Services counter (not served); only the members the app calls.
package util;

public class Counter {
    public final Object lock = new Object();
    public int count;
}
