// Stand-in for the Firebase components provider (not served).
package inject;

public interface Provider {
    Object get();
}
