package app.collage.model;

/**
 * Values the collage screens share: the log tag, the frame colour presets and the memory still
 * free for bitmaps.
 */
public final class CollageConstants {
    public static final String TAG = "CreateCollageActivity";

    /**
     * Frame colour presets; position 0 is white and position 1 opens the colour picker, so those two
     * entries are placeholders.
     */
    public static final int[] colors = {
            0xFFFFFFFF, 0xFF000000, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548
    };

    /**
     * Bytes the heap can still grow by.
     */
    public static long getAvailableMemory() {
        // Heap in use is total minus free, so the rest up to maxMemory can still be taken: 256 MB
        // max, 100 MB total, 20 MB free gives 176 MB.
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
