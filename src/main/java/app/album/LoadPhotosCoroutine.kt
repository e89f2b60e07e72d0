/*
 * Follows the same two-step flow for one album's photos. AlbumMediaLoader runs asynchronously on
 * Dispatchers.IO, and its awaited result goes to ShowPhotosCoroutine on Main.
 */
package app.album

import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import model.MediaItem

class LoadPhotosCoroutine(private val input: CoroutineScope, private val activity: AlbumPhotosActivity) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // The cast only checks that the result is an ArrayList, and the element types go
        // unchecked.
        val photos = input.async(Dispatchers.IO, block = AlbumMediaLoader(activity, null) as suspend CoroutineScope.() -> Any?).await() as ArrayList<MediaItem>
        withContext(Dispatchers.Main) {
            ShowPhotosCoroutine(activity, photos).run()
        }
    }
}
