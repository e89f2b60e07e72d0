// Stand-in for RxJava's Action (not served).
package app.functions;

public interface Action {
    void run();
}
