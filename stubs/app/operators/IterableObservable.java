// Stand-in for RxJava's iterable observable (not served).
package app.operators;

public final class IterableObservable {
    public final Iterable<?> source;
    public final int kind;

    public IterableObservable(Iterable<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
