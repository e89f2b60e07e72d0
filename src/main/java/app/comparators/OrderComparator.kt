/*
 * Orders values by their own compareTo: ascending when direction is 0 and descending otherwise.
 * reversed() returns the other shared instance.
 */
package app.comparators

class OrderComparator(val direction: Int) : java.util.Comparator<Any?> {
    override fun compare(o: Any?, other: Any?): Int {
        // A null or non-Comparable argument fails this cast and throws.
        val a = o as Comparable<Any?>
        val b = other as Comparable<Any?>
        return when (direction) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    override fun reversed(): java.util.Comparator<Any?> = when (direction) {
        0 -> REVERSE_ORDER
        else -> NATURAL_ORDER
    }

    companion object {
        val NATURAL_ORDER = OrderComparator(0)
        val REVERSE_ORDER = OrderComparator(1)
    }
}
