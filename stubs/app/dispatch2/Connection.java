// Stand-in for a Play Services client connection (not served): its lock.
package app.dispatch2;

public class Connection {
    public final Object lock = new Object();
}
