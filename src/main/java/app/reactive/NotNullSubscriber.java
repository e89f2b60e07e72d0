/*
 * Bridges values and completion into a Consumer of Notification objects, in the style of
 * materialize: each value becomes an OnNext notification and completion becomes OnComplete.
 */
package app.reactive;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.Notification;

public final class NotNullSubscriber implements Action, Consumer {
    public final Consumer downstream;

    public NotNullSubscriber(Consumer consumer) {
        this.downstream = consumer;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A null value throws NullPointerException with the message "value is null" before any
        // notification is sent.
        Preconditions.requireNonNull("value is null", obj);
        Notification notification = Notification.createOnNext(obj);
        this.downstream.accept(notification);
    }

    @Override
    public void run() throws Exception {
        Notification notification = Notification.createOnComplete();
        this.downstream.accept(notification);
    }
}
