// Stand-in for the Firebase measurement runtime (not served); only the members the app calls.
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public abstract class MeasurementRuntime {
    public ServiceRegistry registry;
    public Logger logger = new Logger();

    public abstract ServiceClient getServiceClient();

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureReady(Object component) {
        ensureInitialized(component);
    }

    public interface ServiceClient {
        void fetch(AtomicReference<Object> result);
    }
}
