// Stand-in for Play Services' availability checker (not served).
package common;

public final class Availability {
    public static final Availability INSTANCE = new Availability();
}
