package app.start

import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.BgChangerActivity

/**
 * Schedules the end of a save on the main looper; run posts the task and returns without waiting
 * for it.
 */
class SaveBackgroundCoroutine(
    private val activity: BgChangerActivity,
    private val filePath: String?,
    private val progressDialog: ProgressDialog
) {
    /**
     * The stored "Purchased" flag picks the path: true finishes the save (mode 1) after 1 second;
     * false shows the ad message and finishes with the ad (mode 0) after 1.5 seconds.
     */
    suspend fun run() {
        val purchased = activity.getSharedPreferences("EagleGallery", Context.MODE_PRIVATE).getBoolean("Purchased", false)
        if (purchased) {
            // The main-looper handler makes onSaveFinished run on the UI thread whatever thread
            // calls run.
            Handler(Looper.getMainLooper()).postDelayed(BgChangerSaveTask(activity, filePath, progressDialog, 1), 1000)
        } else {
            progressDialog.setMessage(activity.resources.getString(R.string.bg_changer_showing_ad))
            Handler(Looper.getMainLooper()).postDelayed(BgChangerSaveTask(activity, filePath, progressDialog, 0), 1500)
        }
    }
}
