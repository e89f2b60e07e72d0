/*
 * Finishes a BgChangerActivity save on whichever thread runs it, passing on the saved path, which
 * may be null, and the progress dialog; action 0 also shows a banner afterwards.
 */
package app.start

import android.app.ProgressDialog
import com.example.eaglegallery.ui.activities.BgChangerActivity

class BgChangerSaveTask(
    private val activity: BgChangerActivity,
    private val filePath: String?,
    private val progressDialog: ProgressDialog,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.onSaveFinished(filePath, progressDialog)
                activity.ads.showBannerOnUiThread()
            }
            else -> activity.onSaveFinished(filePath, progressDialog)
        }
    }
}
