package app.reactive;

import app.functions.BiFunction;
import app.functions.Consumer;

import app.rx.Emitter;
import app.rx.Notification;

public final class ErrorNotificationSubscriber implements Consumer, BiFunction {
    public final Consumer downstream;

    public ErrorNotificationSubscriber(Consumer consumer) {
        this.downstream = consumer;
    }

    @Override
    public void accept(Object obj) {
        // Each throwable is wrapped as an error notification before it goes downstream.
        Notification notification = Notification.ofError((Throwable) obj);
        this.downstream.accept(notification);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        Emitter emitter = (Emitter) obj2;
        // This forwards the emitter itself, not a notification, and returns the state unchanged.
        this.downstream.accept(emitter);
        return obj;
    }
}
