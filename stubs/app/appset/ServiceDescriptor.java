// Stand-in for Play Services' app-set-id client internals (not served): the request version.
package app.appset;

public final class ServiceDescriptor {
    public static final int version = 1;
}
