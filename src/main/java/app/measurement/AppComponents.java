package app.measurement;

import android.content.Context;

/**
 * Gives access to application-scoped components.
 */
public interface AppComponents {

    /** Returns the application context */
    Context getContext();

    /** Returns a Logger instance. */
    Logger getLogger();

    /** Returns a Clock instance. */
    time.Clock getClock();

    /** Returns a AppSettings instance. */
    AppSettings getAppSettings();

    /** Returns a Analytics instance. */
    Analytics getAnalytics();
}
