// Stand-in for RxJava's iterable observable (not served).
package app.operators;

public final class IterableObservable {
    public IterableObservable(Iterable<?> source, int kind) {
    }
}
