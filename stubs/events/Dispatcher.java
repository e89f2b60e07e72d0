// Stand-in for a Firebase report dispatcher (not served); only the members the app calls.
package events;

public class Dispatcher {
    public Object reporter;
}
