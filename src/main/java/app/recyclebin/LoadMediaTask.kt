package app.recyclebin

import android.provider.MediaStore
import android.view.View
import app.gallery.adapters.MediaAdapter
import com.example.eaglegallery.ui.activities.tools.CleanerListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.MediaItem
import java.io.File

/**
 * Loads the cleaner list's media off the main thread: "Videos" lists the videos, "Screenshots"
 * the images in a Screenshots folder, anything else every image; newest first.
 */
class LoadMediaTask(private val activity: CleanerListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val direction = activity.intent.getStringExtra("direction")
        val items = withContext(Dispatchers.IO) {
            val uri = if (direction == "Videos") MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val list = ArrayList<MediaItem>()
            activity.contentResolver.query(uri, arrayOf("_data", "_display_name", "date_modified"), null, null, "date_modified DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    val file = File(cursor.getString(0))
                    if (!file.exists() || (direction == "Screenshots" && !file.parentFile.name.equals("Screenshots", true))) {
                        continue
                    }
                    val item = MediaItem()
                    item.path = file.path
                    item.name = cursor.getString(1) ?: file.name
                    item.type = if (direction == "Videos") "video" else "image"
                    item.parent = file.parent
                    item.size = file.length()
                    item.modified = file.lastModified().toString()
                    list.add(item)
                }
            }
            list
        }
        activity.mediaItems = items
        @Suppress("UNCHECKED_CAST")
        activity.mediaAdapter = MediaAdapter(1, activity, items as ArrayList<Any?>)
        activity.recyclerView.adapter = activity.mediaAdapter
        activity.animationLoading.visibility = View.GONE
    }
}
