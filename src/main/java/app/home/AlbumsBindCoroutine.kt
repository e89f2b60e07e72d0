package app.home

import android.content.Context
import android.view.View
import app.models.MediaItem
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.fragments.AlbumsFragment

/**
 * Runs on the main thread because it touches views. It stores the lists on the fragment first, so
 * later clicks open the same data that is shown here.
 */
fun bindAlbums(
    fragment: AlbumsFragment,
    allPhotos: ArrayList<MediaItem?>,
    allVideos: ArrayList<MediaItem?>,
    allScreenshots: ArrayList<MediaItem?>,
) {

    // Assigning data to global arrays
    fragment.photoList = allPhotos
    // The fragment keeps these references, not copies; changing the list afterwards also changes
    // what openAlbum receives.
    fragment.videoList = allVideos
    fragment.screenshotList = allScreenshots

    // Binding all data to view
    // Photos
    if (allPhotos.size > 0) {
        fragment.tvPhotosSize.text = allPhotos.size.toString()

        // The first item gives the cover thumbnail and is assumed non-null; a null first entry
        // throws on the force unwrap.
        val gl: Context = fragment.a0()
        com.bumptech.glide.b_2.c(gl).c(gl).n(
            allPhotos[0]!!.path
        ).h(R.drawable.placeholder).v(fragment.iconPhotos)
    } else {
        fragment.tvPhotosSize.text = "0"

        val gl: Context = fragment.a0()
        // An empty list still gets the placeholder loaded, so the tile never keeps a stale image
        // from an earlier bind.
        com.bumptech.glide.b_2.c(gl).c(gl).m(R.drawable.placeholder)
            .v(fragment.iconPhotos)
    }

    // Videos
    if (allVideos.size > 0) {
        fragment.tvVideosSize.text = allVideos.size.toString()

        val gl2: Context = fragment.a0()
        com.bumptech.glide.b_2.c(gl2).c(gl2).n(
            allVideos[0]!!.path
        ).h(R.drawable.placeholder_video).v(fragment.iconVideos)
    } else {
        fragment.tvVideosSize.text = "0"

        val gl2: Context = fragment.a0()
        com.bumptech.glide.b_2.c(gl2).c(gl2).m(R.drawable.placeholder_video)
            .v(fragment.iconVideos)
    }

    // Screenshots
    if (allScreenshots.size > 0) {
        fragment.tvScreenshotSize.text = allScreenshots.size.toString()

        val gl3: Context = fragment.a0()
        com.bumptech.glide.b_2.c(gl3).c(gl3).n(
            allScreenshots[0]!!.path
        ).h(R.drawable.placeholder).v(fragment.iconScreenshot)
    } else {
        fragment.tvScreenshotSize.text = "0"

        val gl3: Context = fragment.a0()
        com.bumptech.glide.b_2.c(gl3).c(gl3).m(R.drawable.placeholder)
            .v(fragment.iconScreenshot)
    }

    // Show layout hide loading
    fragment.layoutAlbums.visibility = View.VISIBLE
    // The loading animation is hidden only after all three tiles are bound, so it stays up until
    // the whole albums layout can be shown.
    fragment.animationLoading.visibility = View.GONE
}
