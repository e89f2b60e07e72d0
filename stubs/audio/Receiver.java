// Stand-in for ExoPlayer's event receiver (internal to the served ExoPlayer 2.19.1).
package audio;

public interface Receiver {
    void handle(String event);
}
