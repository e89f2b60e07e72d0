// Stand-in for the Firebase component keys (not served).
package app.keys;

public final class ServiceKeys {
    public static final String messaging = "messaging";
}
