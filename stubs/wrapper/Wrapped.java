// Stand-in for Play Services' IObjectWrapper (not served).
package wrapper;

public interface Wrapped {
}
