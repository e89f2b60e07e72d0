/*
 * Turns each full path into its bare file name, passes both lists to the activity, then posts
 * DelayedTask to the UI thread. Any exception, including a null path list, instead posts
 * DispatchRunnable carrying the error.
 */
package app.vault

import app.emoji.DelayedTask
import app.dispatch2.DispatchRunnable
import com.example.eaglegallery.ui.activities.vault.VaultActivity
import java.io.File

class VaultFileNamesLoader(private val fileNames: ArrayList<String>?, private val activity: VaultActivity) {
    suspend fun load() {
        try {
            val songs = ArrayList<String>()

            // A null fileNames throws here and is handled by the catch below.
            for (fileName in fileNames!!) {
                // For example, "/x/y/song.mp3" yields "song.mp3".
                val songName = File(fileName).name
                songs.add(songName)
            }
            activity.showFileNames(fileNames, songs)
            activity.runOnUiThread(DelayedTask(activity, 20))
        } catch (e: Exception){
            activity.runOnUiThread(DispatchRunnable(activity, 12, e))
        }

    }
}
