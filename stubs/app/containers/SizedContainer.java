// Stand-in for an RxJava internal container (no public class for it in the served RxJava 2.2.21).
package app.containers;

public final class SizedContainer {
    public SizedContainer(int size) {
    }
}
