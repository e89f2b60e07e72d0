/*
 * Callable that supplies a new, empty ArrayList on each call, presized to the stored capacity so
 * that buffers of a known size do not have to grow.
 */
package app.reactive;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PresizedListFactory implements Callable {
    public final int capacity;

    public PresizedListFactory(int i) {
        this.capacity = i;
    }

    @Override
    public final Object call() {
        return new ArrayList(this.capacity);
    }
}
