/*
 * Takes a screenshot of parentLayout through StorageHelper on the caller's dispatcher, then
 * switches to Main and hands the resulting path, which may be null, to SaveBackgroundCoroutine.
 */
package app.start

import android.app.ProgressDialog
import com.example.eaglegallery.changer.utils.StorageHelper
import com.example.eaglegallery.ui.activities.BgChangerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveScreenshotInBackground(activity: BgChangerActivity, progressDialog: ProgressDialog) {
    val storageHelper = StorageHelper(activity)
    val screenshotPath = storageHelper.takeScreenshotAndSave(activity.parentLayout)
    withContext(Dispatchers.Main) {
        SaveBackgroundCoroutine(activity, screenshotPath, progressDialog).run()
    }
}
