// Stand-in for the Firebase component registry (not served); only the members the app calls.
package app.registry;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final Map<Object, Service> services = new HashMap<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized Service lookup(Object key) {
        Service service = services.get(key);
        if (service == null) {
            service = new Service();
            services.put(key, service);
        }
        return service;
    }

    // A service keeps the listeners attached to it.
    public static class Service {
        public final java.util.List<Object> listeners = new java.util.ArrayList<>();

        public void attach(Object listener) {
            listeners.add(listener);
        }
    }
}
