// Stand-in for an RxJava internal container (not served).
package app.containers;

public final class SizedContainer {
    public SizedContainer(int size) {
    }
}
