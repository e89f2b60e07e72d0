// Stand-in for a library callback (not served).
package handlers;

public interface Callback {
}
