// Stand-in for the savedstate registry (its state is private in the served savedstate 1.1.0).
package app.media;

import app.collections.IterableMap;
import android.os.Bundle;

public class SavedStateRegistryImpl extends ForegroundTracker {
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public final IterableMap components = new IterableMap();
}
