/*
 * Runs with the loaded albums on the main thread. It hides the loading animation, caches the list
 * as JSON under ALBUMS_LIST, binds a MediaAdapter2 to the album RecyclerView, and shows the
 * no-data text when the list is empty.
 */
package app.album

import android.view.View
import com.example.eaglegallery.ui.activities.home.OtherAlbumActivity
import app.gallery.adapters.MediaAdapter2

class ShowAlbumsCoroutine(
    private val activity: OtherAlbumActivity,
    private val albums: List<Any?>
) {
    fun run() {
        activity.animationLoading.visibility = View.GONE
        val sharePrefs = activity.sharePrefs
        val albumsJson = sharePrefs.parser.toJson(albums)
        val editor = sharePrefs.editor
        editor.putString("ALBUMS_LIST", albumsJson)
        // apply() writes asynchronously, so the adapter is bound without waiting for the disk
        // write.
        editor.apply()
        val MediaAdapter2 = MediaAdapter2(activity, albums)
        activity.albumRecyclerView.adapter = MediaAdapter2
        if (albums.isEmpty())
            activity.tvNoDataFound.visibility = View.VISIBLE
        activity.animationLoading.visibility = View.GONE
    }
}
