// Stand-in for a Crashlytics task continuation (not served).
package app.callbacks;

public class ResultCallback {
    public ResultCallback(int kind) {
    }
}
