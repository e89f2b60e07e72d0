// Stand-in for a library fragment callback (not served).
package listeners;

public interface FragmentCallback {
}
