package app.home

import app.util.AppUtils
import com.example.eaglegallery.ui.fragments.AlbumsFragment
import model.MediaItem

/** Every image, newest first. */
fun loadPhotos(fragment: AlbumsFragment): ArrayList<MediaItem> =
    AppUtils.queryMedia(fragment.requireContext(), "media_type = 1", null)

/** Every video, newest first. */
fun loadVideos(fragment: AlbumsFragment): ArrayList<MediaItem> =
    AppUtils.queryMedia(fragment.requireContext(), "media_type = 3", null)

/** The images of the Screenshots folders, newest first. */
fun loadScreenshots(fragment: AlbumsFragment): ArrayList<MediaItem> =
    AppUtils.queryMedia(fragment.requireContext(), "media_type = 1 AND _data LIKE ?", arrayOf("%/Screenshots/%"))
