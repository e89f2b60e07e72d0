// Stand-in for the Firebase deferred component (not served).
package deferred;

public interface DeferredValue {
    void whenAvailable(Object handler);
}
