package files;

import java.io.File;

/**
 * File steps of FileMoveController.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Deletes the file, so that the scan that follows drops it from the MediaStore; true when it
     * was deleted.
     */
    public static boolean needsScan(File file) {
        // False when the file is absent or could not be deleted.
        return file.delete();
    }
}
