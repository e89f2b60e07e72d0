// Stand-in for a library callback list (not served).
package app.dispatch2;

public interface Callbacks {
    void dispatch();
}
