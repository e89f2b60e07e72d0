// Stand-in for a Play Services queued listener (not served).
package app.queue;

public interface Listener {
    void onEvent(ListenerEvent event);
}
