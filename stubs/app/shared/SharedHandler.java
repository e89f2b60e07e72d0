// Stand-in for an RxJava internal function (not served).
package app.shared;

public final class SharedHandler {
    public final int kind;

    public SharedHandler(int kind) {
        this.kind = kind;
    }
}
