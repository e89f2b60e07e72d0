package app.start

import android.util.Log
import com.example.eaglegallery.ui.activities.StartActivity
import json.JsonConverter
import status.ResponseResult
import tasks.LoadFailureListener

class StartErrorListener(private val activity: StartActivity) : LoadFailureListener {
    /**
     * A stored purchase skips the start ad and goes straight on; otherwise the start ad is loaded.
     */
    override fun onLoadFailed(error: Exception) {
        val sharedPreferences = activity.getSharedPreferences("EagleGallery", 0)
        sharedPreferences.edit()
        JsonConverter()
        if (sharedPreferences.getBoolean("Purchased", false)) {
            activity.openNextScreen()
        } else {
            activity.loadStartAd()
        }
    }

    /**
     * Logs the code and message, then continues the start flow as if no error stopped it.
     */
    fun logAndProceed(result: ResponseResult) {
        Log.w("TAG", String.format("%s: %s", result.code, result.message))
        activity.continueAfterError()
    }
}
