// Stand-in for a library observer (not served).
package observers;

public class HolderObserver {
    public final Object holder;
    public final int kind;

    public HolderObserver(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
