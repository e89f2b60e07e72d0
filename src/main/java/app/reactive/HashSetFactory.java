/*
 * Callable that supplies a new, empty HashSet on each call, so collectors that ask for one never
 * share a set.
 */
package app.reactive;

import java.util.HashSet;
import java.util.concurrent.Callable;

public enum HashSetFactory implements Callable {
    INSTANCE;

    @Override
    public final Object call() {
        return new HashSet();
    }
}
