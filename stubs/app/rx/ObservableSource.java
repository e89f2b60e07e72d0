// Stand-in for RxJava's ObservableSource (not served).
package app.rx;

public interface ObservableSource {
}
