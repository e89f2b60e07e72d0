package app.util.collections

/** Returns the initial capacity for a map that should hold [expectedSize] entries without rehashing. */
fun mapCapacity(expectedSize: Int): Int {
    // Negative sizes are passed through unchanged.
    if (expectedSize < 0) {
        return expectedSize
    }
    if (expectedSize < 3) {
        // Sizes 0 to 2 get one extra slot, so 2 entries yield capacity 3.
        return expectedSize + 1
    }
    // At or above 2^30 the float division would no longer fit a useful Int, so the largest Int is
    // returned instead.
    return if (expectedSize < 1 shl 30) {
        // Keep expectedSize entries below the 0.75 load factor.
        expectedSize / 0.75f + 1.0f
    } else {
        Int.MAX_VALUE
    }.toInt()
}

fun <K, V> mapFromPairs(pairs: ArrayList<Pair<K, V>>): Map<K, V> =
    when (pairs.size) {
        0 -> emptyMap()
        // An immutable single-entry map; only the larger case returns a mutable LinkedHashMap.
        1 -> java.util.Collections.singletonMap<K, V>(pairs[0].first, pairs[0].second)
        else -> {
            LinkedHashMap<K, V>(mapCapacity(pairs.size)).also { putAllPairs(pairs, it) }
        }
    }

fun <K, V> putAllPairs(pairs: ArrayList<Pair<K, V>>, m: LinkedHashMap<K, V>) {
    for (item in pairs) {
        // A later pair with a duplicate key overwrites the earlier value, keeping the first
        // insertion position.
        m[item.first] = item.second
    }
}

/**
 * Returns a singleton map holding the first entry of this map.
 * @throws [NoSuchElementException] when map is empty.
 */
fun <K, V> LinkedHashMap<K, V>.singletonFirstEntry(): Map<K, V> {
    // Throws NoSuchElementException when the map is empty; insertion order decides which entry is
    // first.
    val entry = entries.iterator().next()
    return java.util.Collections.singletonMap(entry.key, entry.value)
}
