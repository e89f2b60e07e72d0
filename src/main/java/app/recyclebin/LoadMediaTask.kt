package app.recyclebin

import android.view.View
import app.gallery.adapters.MediaAdapter
import app.util.AppUtils
import com.example.eaglegallery.ui.activities.tools.CleanerListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the cleaner list's media off the main thread: "Videos" lists the videos, "Screenshots"
 * the images in a Screenshots folder, anything else every image; newest first.
 */
class LoadMediaTask(private val activity: CleanerListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the query runs on the IO dispatcher. The view updates below run in the caller's
        // context, which must be the main thread.
        val items = withContext(Dispatchers.IO) {
            when (activity.intent.getStringExtra("direction")) {
                "Videos" -> AppUtils.queryMedia(activity, "media_type = 3", null)
                "Screenshots" -> AppUtils.queryMedia(activity, "media_type = 1 AND _data LIKE ?", arrayOf("%/Screenshots/%"))
                else -> AppUtils.queryImages(activity)
            }
        }
        activity.mediaItems = items
        @Suppress("UNCHECKED_CAST")
        activity.mediaAdapter = MediaAdapter(1, activity, items as ArrayList<Any?>)
        activity.recyclerView.adapter = activity.mediaAdapter
        activity.animationLoading.visibility = View.GONE
    }
}
