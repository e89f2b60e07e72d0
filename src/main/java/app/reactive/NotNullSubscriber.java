package app.reactive;

import app.functions.Action;
import app.functions.Consumer;

import app.rx.Notification;

public final class NotNullSubscriber implements Action, Consumer {
    public final Consumer downstream;

    public NotNullSubscriber(Consumer consumer) {
        this.downstream = consumer;
    }

    @Override
    public void accept(Object obj) {
        // A null value throws here, before anything reaches downstream.
        Preconditions.requireNonNull("value is null", obj);
        Notification notification = new Notification(obj);
        this.downstream.accept(notification);
    }

    @Override
    public void run() {
        // Completion always sends the one shared COMPLETE notification.
        Notification notification = Notification.COMPLETE;
        this.downstream.accept(notification);
    }
}
