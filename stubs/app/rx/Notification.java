// Stand-in for RxJava's Notification (not served): a value, an error or completion.
package app.rx;

public final class Notification {
    public static final Notification COMPLETE = new Notification(null);

    public Notification(Object value) {
    }

    public static Notification ofError(Throwable error) {
        return new Notification(error);
    }
}
