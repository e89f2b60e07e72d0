/*
 * Loads albums off the main thread and then shows them. An OtherAlbumCoroutine block runs as an
 * async job on Dispatchers.IO inside the given scope, and its awaited result is cast to a list.
 * ShowAlbumsCoroutine then renders that list on Main.
 */
package app.album

import com.example.eaglegallery.ui.activities.home.OtherAlbumActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LoadAlbumsCoroutine(private val input: CoroutineScope, private val activity: OtherAlbumActivity) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val albums = input.async(Dispatchers.IO, block = OtherAlbumCoroutine(activity, null) as suspend CoroutineScope.() -> Any?).await() as List<Any?>
        withContext(Dispatchers.Main) {
            ShowAlbumsCoroutine(activity, albums).run()
        }
    }
}
