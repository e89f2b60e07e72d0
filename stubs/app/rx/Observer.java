// Stand-in for RxJava's Observer (not served).
package app.rx;

public interface Observer {
    void onError(Throwable error);
}
