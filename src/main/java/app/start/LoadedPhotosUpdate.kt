package app.start

import com.example.eaglegallery.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import model.MediaItem

/** Hands the loaded list to the main screen's cache. */
class LoadedPhotosUpdate(private val activity: MainActivity, private val items: List<MediaItem>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list is copied, so later changes to items do not reach the cache.
        MainActivity.cachedItems = ArrayList(items)
    }
}
