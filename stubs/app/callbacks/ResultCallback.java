// Stand-in for a Crashlytics task continuation (not served).
package app.callbacks;

public class ResultCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }
}
