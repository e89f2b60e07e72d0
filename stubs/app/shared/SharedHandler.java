// Stand-in for an RxJava internal function (not served).
package app.shared;

public final class SharedHandler {
    public SharedHandler(int kind) {
    }
}
