// Stand-in for the savedstate recreator (package-private in the served savedstate 1.1.0).
package app.state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class Recreator implements LifecycleEventObserver {
    public Recreator(SavedStateOwner owner) {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only unregisters; savedstate also re-creates saved components here.
        if (event == Lifecycle.Event.ON_CREATE) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
