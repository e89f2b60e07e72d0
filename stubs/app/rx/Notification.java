// Stand-in for RxJava's Notification (not served): a value, an error or completion.
package app.rx;

public final class Notification {
    public static final Notification COMPLETE = new Notification(null);

    public final Object value;

    public Notification(Object value) {
        this.value = value;
    }

    public static Notification ofError(Throwable error) {
        return new Notification(error);
    }
}
