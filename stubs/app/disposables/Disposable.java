// Stand-in for RxJava's Disposable (not served).
package app.disposables;

public interface Disposable {
    void dispose();
}
