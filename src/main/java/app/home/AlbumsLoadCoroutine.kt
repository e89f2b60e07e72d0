/*
 * Loads the photo, video and screenshot lists for the albums screen at the same time, then binds
 * them. Each loader runs in its own async block on the IO dispatcher, so all three start before
 * the first await. The awaits only collect the results.
 */
package app.home

import model.MediaItem
import com.example.eaglegallery.ui.fragments.AlbumsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadAlbums(fragment: AlbumsFragment) {
    // Albums => 1. Photos 2. Videos 3. Screenshots
    val mediaPhotos =
        async(Dispatchers.IO) {
            loadPhotos(fragment)
        }
    val mediaAudios =
        async(Dispatchers.IO) {
            loadVideos(fragment)
        }
    val mediaScreenshots =
        async(Dispatchers.IO) {
            loadScreenshots(fragment)
        }

    // Storing loaded data to separate array lists
    val allPhotos: ArrayList<MediaItem> =
        mediaPhotos.await()
    val allVideos: ArrayList<MediaItem> =
        mediaAudios.await()
    val allScreenshots: ArrayList<MediaItem> =
        mediaScreenshots.await()

    // Binding data to views
    withContext(Dispatchers.Main) {
        bindAlbums(
            fragment,
            allPhotos,
            allVideos,
            allScreenshots
        )
    }
}
