/*
 * Function helpers used to build stream operators and collectors, with the wrapped function's
 * result used in different ways by kind. Kind 1 turns an iterable result into an Observable. Any
 * other kind applies the function to a stream of notifications turned back into plain items, and
 * accept files values in a map under the key the function computes.
 */
package app.reactive;

import java.util.Map;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableFromIterable;
import app.operators.NotificationMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class ComposedFunction implements BiConsumer, Function {
    public final int kind;
    public final Function function;

    public ComposedFunction(Function supplier, int kind) {
        this.kind = kind;
        this.function = supplier;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        switch (this.kind) {
            case 1:
                // Emits each element of the iterable that the function returns for the item.
                return new ObservableFromIterable((Iterable) this.function.apply(obj));
            default:
                Observable observable = (Observable) obj;
                NotificationMapper mapper = NotificationMapper.INSTANCE;
                // takeWhile and map both use the shared notification mapper, ending the stream at
                // the first terminal notification and turning the rest back into values, before
                // the function builds the resulting source.
                return (ObservableSource) this.function.apply(observable.takeWhile(mapper).map(mapper));
        }
    }

    @Override
    public void accept(Object obj, Object obj2) throws Exception {
        ((Map) obj).put(this.function.apply(obj2), obj2);
    }
}
