// Stand-in for the Firebase measurement component base (not served); only the members the app calls.
package app.measurement;

public abstract class ServiceComponent {
    public final MeasurementRuntime runtime;
    private boolean initialized;

    public ServiceComponent(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public abstract boolean onInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            initialized = true;
            onInitialize();
        }
    }
}
