// Stand-in for a library lifecycle listener that is told when its owner is destroyed (library internal, not served).
package lifecycle;

public interface OnDestroyHandler {
    void onDestroy();
}
