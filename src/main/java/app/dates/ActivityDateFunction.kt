package app.dates

import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity
import java.io.File
import java.util.Date
import model.MediaItem

/**
 * Orders an album's items by their files' dates, newest first, in the activity's date format.
 */
class ActivityDateFunction(private val activity: AlbumPhotosActivity) : (Any?, Any?) -> Int {
    override fun invoke(a: Any?, b: Any?): Int {
        val d1 = Date(File((a as MediaItem).path).lastModified())
        val d2 = Date(File((b as MediaItem).path).lastModified())
        // The arguments are swapped for newest first, and the order follows the formatted strings
        // of dateFormat.
        return activity.dateFormat.format(d2).compareTo(activity.dateFormat.format(d1))
    }
}
