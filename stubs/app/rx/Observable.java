// Stand-in for RxJava's Observable (not served); only the members the app calls.
package app.rx;

public abstract class Observable implements ObservableSource {
    public abstract Observable takeWhile(Object predicate);

    public abstract Observable map(Object mapper);
}
