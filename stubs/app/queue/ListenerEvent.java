// Stand-in for a Play Services listener event (not served).
package app.queue;

public class ListenerEvent {
}
