package app.util.collections

/**
 * Returns the size of this iterable if it is known to be a collection, or 10 otherwise.
 */
fun Iterable<*>.collectionSizeOrDefault(): Int =
    if (this is Collection<*>) this.size else 10
