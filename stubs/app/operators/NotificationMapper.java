// Stand-in for RxJava's notification mapper (not served).
package app.operators;

public final class NotificationMapper {
    public static final NotificationMapper INSTANCE = new NotificationMapper();
}
