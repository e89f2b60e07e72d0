/*
 * Comparator using the natural ordering of its arguments; an argument that is not Comparable gives
 * ClassCastException, and a null first argument gives NullPointerException.
 */
package app.reactive;

import java.util.Comparator;

public enum NaturalOrder implements Comparator {
    INSTANCE;

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Comparable) obj).compareTo(obj2);
    }
}
