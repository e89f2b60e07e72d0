// Stand-in for Firebase datatransport internals (an event to send), as AdController names it.
package transport;

public class TransportEvent {
    public Object priority;
    public Object payload;
}
