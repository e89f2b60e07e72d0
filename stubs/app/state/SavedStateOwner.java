// Stand-in for the savedstate registry owner (its registry accessor is internal to the served savedstate 1.1.0).
package app.state;

import androidx.lifecycle.LifecycleRegistry;

public interface SavedStateOwner {
    LifecycleRegistry lifecycleRegistry();
}
