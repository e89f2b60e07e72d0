// Stand-in for the Firebase components deferred handler (not served).
package inject;

public interface DeferredHandler {
    void handle(Provider provider);
}
