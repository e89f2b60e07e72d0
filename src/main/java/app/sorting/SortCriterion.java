package app.sorting;

import java.util.Comparator;

import model.MediaItem;

/**
 * Orders media items: 1 name A to Z, 2 size smallest first, 3 name Z to A, 4 size largest first,
 * 5 (the recycle bin) last modified, oldest first.
 */
public final class SortCriterion implements Comparator<Object> {
    public final int criterion;

    public SortCriterion(int criterion) {
        this.criterion = criterion;
    }

    @Override
    public int compare(Object a, Object b) {
        MediaItem first = (MediaItem) a;
        MediaItem second = (MediaItem) b;
        // Case 3 swaps the arguments to get Z to A. Names must not be null.
        switch (criterion) {
            case 1:
                return first.name.compareToIgnoreCase(second.name);
            case 2:
                return Long.compare(first.size, second.size);
            case 3:
                return second.name.compareToIgnoreCase(first.name);
            case 5:
                // modified must hold a number; parseLong throws on null or on any other text.
                return Long.compare(Long.parseLong(first.modified), Long.parseLong(second.modified));
            // Case 4 and any other criterion sort by size, largest first.
            default:
                return Long.compare(second.size, first.size);
        }
    }
}
