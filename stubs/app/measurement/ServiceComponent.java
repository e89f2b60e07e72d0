// Stand-in for the Firebase measurement component base (not served); only the members the app calls.
package app.measurement;

public abstract class ServiceComponent {
    private boolean initialized;

    public ServiceComponent(MeasurementRuntime runtime) {
    }

    public abstract boolean onInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            initialized = true;
            onInitialize();
        }
    }
}
