// Stand-in for RxJava 2's error-notification filter and mapper (package-private in early RxJava 2,
// gone from the served 2.2.21): it keeps error notifications and maps each to its error.
package app.operators;

import io.reactivex.Notification;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class NotificationMapper implements Function<Notification<Object>, Throwable>, Predicate<Notification<Object>> {
    public static final NotificationMapper INSTANCE = new NotificationMapper();

    @Override
    public Throwable apply(Notification<Object> notification) {
        return notification.getError();
    }

    @Override
    public boolean test(Notification<Object> notification) {
        return notification.isOnError();
    }
}
