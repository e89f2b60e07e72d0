/*
 * Compares items by a rule chosen by mode. Modes 0 and 1 both call target as a two-argument
 * function, and any other mode reads target as a ScoreProvider.
 */
package app.album

import scoring.ScoreProvider

class SortComparator(
    private val target: Any,
    private val mode: Int
) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (mode) {
        0 -> {
            (target as (Any?, Any?) -> Int)(a, b)
        }
        1 -> {
            (target as (Any?, Any?) -> Int)(a, b)
        }
        else -> {
            val provider = target as ScoreProvider
            // Computing b minus a sorts by descending score: scores 3 and 7 give 7 - 3 = 4, so b
            // comes first.
            provider.scoreOf(b) - provider.scoreOf(a)
        }
    }
}
