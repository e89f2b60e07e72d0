/*
 * Bridges terminal events into a Consumer of Notification objects, in the style of materialize. An
 * error is wrapped as an OnError notification; as a generator step it passes the emitter to the
 * same consumer and keeps the state unchanged.
 */
package app.reactive;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import io.reactivex.Emitter;
import io.reactivex.Notification;

public final class ErrorNotificationSubscriber implements Consumer, BiFunction {
    public final Consumer downstream;

    public ErrorNotificationSubscriber(Consumer consumer) {
        this.downstream = consumer;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Notification notification = Notification.createOnError((Throwable) obj);
        this.downstream.accept(notification);
    }

    @Override
    public Object apply(Object obj, Object obj2) throws Exception {
        Emitter emitter = (Emitter) obj2;
        this.downstream.accept(emitter);
        return obj;
    }
}
