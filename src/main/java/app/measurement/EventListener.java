package app.measurement;

import android.os.Bundle;

/**
 * Implemented by code that observes each event as it is logged, with its raw parameters.
 */
public interface EventListener {
    /**
     * The events handler method to be called when an event is logged.
     *
     * @param timestamp The time the event was logged.
     * @param eventParams The bundle of event parameters.
     * @param appId An app identifier which logged the event.
     * @param name The name of the event.
     */
    void onEvent(long timestamp, Bundle eventParams, String appId, String name);
}
