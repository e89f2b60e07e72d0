// Stand-in for the Firebase components optional provider (not served); only the members the app calls.
package components;

import inject.DeferredHandler;
import inject.Provider;

public class ProviderSlot {
    public static final Provider UNINITIALIZED = () -> null;

    public Provider provider = UNINITIALIZED;
    public DeferredHandler listener;
}
