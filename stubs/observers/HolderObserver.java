// Stand-in for a library observer (not served).
package observers;

public class HolderObserver {
    public HolderObserver(Object holder, int kind) {
    }
}
