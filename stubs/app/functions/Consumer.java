// Stand-in for RxJava's Consumer (not served).
package app.functions;

public interface Consumer {
    void accept(Object value);
}
