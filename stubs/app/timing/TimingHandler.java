// Stand-in for an RxJava internal function (not served).
package app.timing;

public final class TimingHandler {
    public final int kind;

    public TimingHandler(int kind) {
        this.kind = kind;
    }
}
