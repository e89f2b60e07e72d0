// Stand-in for RxJava's BiConsumer (not served).
package app.functions;

public interface BiConsumer {
    void accept(Object first, Object second);
}
