package scoring;

/**
 * Gives an item the score SortComparator orders by, highest first.
 */
public interface ScoreProvider {
    int scoreOf(Object item);
}
