// Stand-in for RxJava's BiFunction (not served).
package app.functions;

public interface BiFunction {
    Object apply(Object first, Object second);
}
