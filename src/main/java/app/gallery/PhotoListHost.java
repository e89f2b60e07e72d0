package app.gallery;

/**
 * A screen whose photo list SortOptionListener sorts.
 */
public interface PhotoListHost {
}
