// Stand-in for ExoPlayer's Util.binarySearchCeil, as AdController's TTML role names it.
package common;

import java.util.Arrays;

public final class BuildInfo {
    public static int ceilSearch(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) return ~index;
        while (index + 1 < array.length && array[index + 1] == value) index++;
        return inclusive ? index : index + 1;
    }
}
