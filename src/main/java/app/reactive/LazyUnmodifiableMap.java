/*
 * Lazily built, read-only snapshot of a map, plus a Function whose behaviour depends on kind.
 */
package app.reactive;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.containers.SizedContainer;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Timed;

public final class LazyUnmodifiableMap implements Function {
    public final int kind;
    /**
     * Holds the snapshot once built; for other kinds it holds the scheduler, the container or the
     * first argument passed to the BiFunction.
     */
    public Object cache;
    public final Object source;

    /**
     * Kind 3 pairs an AtomicReference with an empty container; every other kind starts with an
     * empty HashMap and no cache.
     */
    public LazyUnmodifiableMap(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.source = new AtomicReference();
                this.cache = new SizedContainer(0);
                return;
            default:
                this.source = new HashMap();
                return;
        }
    }

    public LazyUnmodifiableMap(Object source, int kind, Object cache) {
        this.kind = kind;
        this.source = source;
        this.cache = cache;
    }

    /**
     * The first call copies the source map and wraps the copy, and later calls return that same
     * view, so changes made to the source afterwards never show. Synchronized so concurrent first
     * calls build only one copy.
     */
    public synchronized Map getUnmodifiableMap() {
        if (this.cache == null) {
            this.cache = Collections.unmodifiableMap(new HashMap((HashMap) this.source));
        }
        return (Map) this.cache;
    }

    @Override
    public Object apply(Object x) throws Exception {
        switch (this.kind) {
            case 0:
                ((Scheduler) this.cache).getClass();
                TimeUnit timeUnit = (TimeUnit) this.source;
                long time = ((Scheduler) this.cache).now(timeUnit);
                return new Timed(x, time, timeUnit);
            default:
                // Other kinds call the BiFunction with the cached object as the first argument and
                // the item as the second.
                return ((BiFunction) this.source).apply(this.cache, x);
        }
    }
}
