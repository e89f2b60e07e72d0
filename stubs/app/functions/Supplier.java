// Stand-in for RxJava's Function (not served).
package app.functions;

public interface Supplier {
    Object apply(Object value);
}
