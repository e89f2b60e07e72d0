package app.keys;

/** The names the app's loaders are looked up under. */
public final class ServiceKeys {
    /** The loader of a pushed message's image. */
    public static final String messaging = "messaging";
}
