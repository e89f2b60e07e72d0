package utils

import java.io.File

/**
 * File.delete returns false rather than throwing, both when the file is missing and when it can't
 * be removed.
 */
object FileUtils {
    /** Deletes the file; true when it is gone. */
    fun isDeletable(file: File): Boolean = file.delete()
}
