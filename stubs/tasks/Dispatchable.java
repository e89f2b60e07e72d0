// Stand-in for a Play Services handler message (not served).
package tasks;

public interface Dispatchable {
    void dispatch();
}
