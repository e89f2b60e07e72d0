// Stand-in for the Firebase measurement session manager (not served); only the members the app calls.
package app.measurement;

public abstract class SessionManager {
    public Object host;

    public abstract void restart(long timestamp, boolean force);
}
