/*
 * Orders MediaItems by their files' last-modified dates, compared as the strings produced by the
 * activity's dateFormat rather than as timestamps. The order is chronological only when that
 * format sorts lexically, and items whose dates format to the same string tie. A missing file
 * reports 0 and so formats as the epoch.
 */
package app.start

import androidx.appcompat.app.AppCompatActivity
import com.example.eaglegallery.ui.activities.BgChangerActivity
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity
import java.io.File
import java.util.Date
import model.MediaItem

class FileDateComparator : (MediaItem, MediaItem) -> Int {
    val activity: AppCompatActivity

    constructor(activity: BgChangerActivity) {
        this.activity = activity
    }

    override fun invoke(o1: MediaItem, o2: MediaItem): Int {
        val f1 = File(o1.path)
        val f2 = File(o2.path)
        val d1 = Date(f1.lastModified())
        val d2 = Date(f2.lastModified())
        return (activity as AlbumPhotosActivity).dateFormat!!.format(d1).compareTo((activity as AlbumPhotosActivity).dateFormat!!.format(d2))
    }

    constructor(activity: AlbumPhotosActivity) {
        this.activity = activity
    }
}
