// Stand-in for an RxJava internal container (not served).
package app.containers;

public final class SizedContainer {
    public final int size;

    public SizedContainer(int size) {
        this.size = size;
    }
}
