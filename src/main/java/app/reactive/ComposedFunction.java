package app.reactive;

import java.util.Map;

import app.functions.BiConsumer;
import app.functions.Supplier;

import app.operators.IterableObservable;
import app.operators.NotificationMapper;

import app.rx.Observable;
import app.rx.ObservableSource;

public final class ComposedFunction implements BiConsumer, Supplier {
    public final int kind;
    public final Supplier function;

    public ComposedFunction(Supplier supplier, int kind) {
        this.kind = kind;
        this.function = supplier;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                // Kind 1 wraps the iterable returned by the function as an observable.
                return new IterableObservable((Iterable) this.function.apply(obj), 1);
            default:
                Observable observable = (Observable) obj;
                NotificationMapper mapper = NotificationMapper.INSTANCE;
                // Other kinds run the observable through NotificationMapper in takeWhile and then
                // map, before handing it to the function.
                return (ObservableSource) this.function.apply(observable.takeWhile(mapper).map(mapper));
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        ((Map) obj).put(this.function.apply(obj2), obj2);
    }
}
