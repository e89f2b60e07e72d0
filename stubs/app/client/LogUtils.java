// Stand-in for a Firebase measurement component check (not served).
package app.client;

public final class LogUtils {
    public static void verifyInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
