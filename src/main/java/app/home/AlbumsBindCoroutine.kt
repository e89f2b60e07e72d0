/*
 * Takes the three lists produced by loadAlbums, stores them on the AlbumsFragment for later taps,
 * and fills each album tile with its item count and a cover image. The cover is the first item's
 * path loaded through Glide, with a placeholder drawable shown while it loads. An empty list shows
 * "0" and the placeholder itself. The album layout is revealed only after all three tiles are set,
 * and because it touches views it must run on the main thread.
 */
package app.home

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import model.MediaItem
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.fragments.AlbumsFragment

fun bindAlbums(
    fragment: AlbumsFragment,
    allPhotos: ArrayList<MediaItem>,
    allVideos: ArrayList<MediaItem>,
    allScreenshots: ArrayList<MediaItem>,
) {

    // Assigning data to global arrays
    fragment.photoList = allPhotos
    fragment.videoList = allVideos
    fragment.screenshotList = allScreenshots

    // Binding all data to view
    // Photos
    if (allPhotos.size > 0) {
        // The label is the list size, so for example 12 photos shows "12".
        fragment.labelPhotos.text = allPhotos.size.toString()

        // requireContext throws if the fragment is no longer attached to a context when binding
        // runs.
        val gl: Context = fragment.requireContext()
        Glide.with(gl).load(
            allPhotos[0]!!.path
        ).placeholder(R.drawable.placeholder).into(fragment.iconPhotos)
    } else {
        fragment.labelPhotos.text = "0"

        val gl: Context = fragment.requireContext()
        Glide.with(gl).load(R.drawable.placeholder)
            .into(fragment.iconPhotos)
    }

    // Videos
    if (allVideos.size > 0) {
        fragment.labelVideos.text = allVideos.size.toString()

        val gl2: Context = fragment.requireContext()
        // Videos use their own placeholder_video drawable, while the photo and screenshot tiles
        // share placeholder.
        Glide.with(gl2).load(
            allVideos[0]!!.path
        ).placeholder(R.drawable.placeholder_video).into(fragment.iconVideos)
    } else {
        fragment.labelVideos.text = "0"

        val gl2: Context = fragment.requireContext()
        Glide.with(gl2).load(R.drawable.placeholder_video)
            .into(fragment.iconVideos)
    }

    // Screenshots
    if (allScreenshots.size > 0) {
        fragment.labelScreenshots.text = allScreenshots.size.toString()

        val gl3: Context = fragment.requireContext()
        Glide.with(gl3).load(
            allScreenshots[0]!!.path
        ).placeholder(R.drawable.placeholder).into(fragment.iconScreenshots)
    } else {
        fragment.labelScreenshots.text = "0"

        val gl3: Context = fragment.requireContext()
        Glide.with(gl3).load(R.drawable.placeholder)
            .into(fragment.iconScreenshots)
    }

    // Show layout hide loading
    fragment.layoutAlbums.visibility = View.VISIBLE
    fragment.animationLoading.visibility = View.GONE
}
