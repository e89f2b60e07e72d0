// Stand-in for an RxJava internal function (no public class for it in the served RxJava 2.2.21).
package app.timing;

public final class TimingHandler {
    public TimingHandler(int kind) {
    }
}
