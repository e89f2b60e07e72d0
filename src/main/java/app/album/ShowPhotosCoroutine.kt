/*
 * Is the main-thread step after the photo load, hiding the loading animation and passing the list
 * to the activity's showPhotos.
 */
package app.album

import android.view.View
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity
import model.MediaItem

class ShowPhotosCoroutine(
    private val activity: AlbumPhotosActivity,
    private val photos: ArrayList<MediaItem>
) {
    fun run() {
        activity.animationLoading.visibility = View.GONE
        activity.showPhotos(photos)
        activity.animationLoading.visibility = View.GONE
    }
}
