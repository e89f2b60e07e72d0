// Stand-in for an RxJava internal function (not served).
package app.timing;

public final class TimingHandler {
    public TimingHandler(int kind) {
    }
}
