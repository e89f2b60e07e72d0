// Stand-in for a library replay holder (not served).
package app.replay;

public interface ReplayHolder {
    Object replay();
}
