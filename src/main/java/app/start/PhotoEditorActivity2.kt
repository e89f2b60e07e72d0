package app.start

import com.example.eaglegallery.ui.activities.MainActivity
import com.example.eaglegallery.ui.activities.getMediaFile
import kotlinx.coroutines.CoroutineScope
import model.MediaItem

/** Loads the device's photos and videos for the main screen. */
class PhotoEditorActivity2(private val activity: MainActivity) : suspend (CoroutineScope) -> List<MediaItem> {
    /**
     * The scope is not used; the result of getMediaFile is returned as it is.
     */
    override suspend fun invoke(scope: CoroutineScope): List<MediaItem> = getMediaFile(activity)
}
