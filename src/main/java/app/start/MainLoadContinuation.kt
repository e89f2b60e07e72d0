package app.start

import com.example.eaglegallery.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Fetches the list on the IO dispatcher, then hands it over on the main thread
suspend fun CoroutineScope.loadMainPhotos(
    activity: MainActivity
) {
    // The list is built off the main thread; await suspends until it is ready, and the UI update
    // then runs on Main.
    val fetchedList = async(Dispatchers.IO, block = PhotoEditorActivity2(activity)).await()

    withContext(Dispatchers.Main, LoadedPhotosUpdate(activity, fetchedList))
}
