/*
 * Runnable that carries a SessionManager, one long value and a kind selector. For kind 0, run
 * passes the value to the registry's session timeout setter and logs it. For any other kind, it
 * restarts the session using the value as a timestamp, then starts a fetch through the runtime's
 * service client.
 */
package app.measurement;

import com.google.android.gms.internal.ads.X4_2;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutTask implements Runnable {
    public final SessionManager owner;
    /**
     * Holds a timeout duration for kind 0 and a timestamp for any other kind.
     */
    public final long timestamp;
    public final int kind;

    public TimeoutTask(SessionManager owner, long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = id;
    }

    @Override
    public final void run() {
        // Kind 0 stores the session timeout; any other kind restarts the session.
        switch (kind) {
            case 0: {
                SessionManager session = owner;
                ServiceRegistry registry = ((MeasurementRuntime) session.host).registry;
                // The registry must be initialized before its sessionTimeout member is used.
                MeasurementRuntime.ensureInitialized(registry);
                X4_2 timeoutSetter = registry.sessionTimeout;
                long timeout = timestamp;
                timeoutSetter.g(timeout);
                Logger logger = ((MeasurementRuntime) session.host).logger;
                // The logger is checked as ready before the verbose message is written.
                MeasurementRuntime.ensureReady(logger);
                Long duration = Long.valueOf(timeout);
                logger.verbose.log("Session timeout duration set", duration);
                return;
            }
            default: {
                long timestamp = this.timestamp;
                SessionManager session = owner;
                // Restarts the session before the fetch below, so the fetch runs after the
                // restart.
                session.restart(timestamp, true);
                ((MeasurementRuntime) session.host).getServiceClient().fetch(new AtomicReference());
                return;
            }
        }
    }
}
