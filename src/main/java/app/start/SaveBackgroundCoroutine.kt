package app.start

import android.app.ProgressDialog
import com.example.eaglegallery.ui.activities.BgChangerActivity

class SaveBackgroundCoroutine(
    private val activity: BgChangerActivity,
    private val filePath: String?,
    private val progressDialog: ProgressDialog
) {
    suspend fun run() {

        activity.runOnUiThread(BgChangerSaveTask(activity, filePath, progressDialog, 0))
    }
}
