/*
 * Feeds load and consent callbacks into the start flow. A failed load sends users with the
 * Purchased flag in the EagleGallery preferences straight to the next screen, and sends everyone
 * else to loading the start ad. Consent success and consent failure both end in
 * continueAfterError, and failure logs the code and message first.
 */
package app.start

import android.util.Log
import com.example.eaglegallery.ui.activities.StartActivity
import com.google.gson.Gson
import consent.OnConsentInfoUpdateFailureListener
import consent.OnConsentInfoUpdateSuccessListener
import status.ResponseResult
import tasks.LoadFailureListener

class StartErrorListener(private val activity: StartActivity) : LoadFailureListener,
    OnConsentInfoUpdateSuccessListener, OnConsentInfoUpdateFailureListener {
    override fun onLoadFailed(error: Exception) {
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = activity.getSharedPreferences("EagleGallery", 0)
        sharedPreferences.edit()
        Gson()
        if (sharedPreferences.getBoolean("Purchased", false)) {
            activity.openNextScreen()
        } else {
            activity.loadStartAd()
        }
    }

    /**
     * Consent is settled: the start flow goes on.
     */
    override fun onConsentInfoUpdateSuccess() {
        activity.continueAfterError()
    }

    override fun onConsentInfoUpdateFailure(error: ResponseResult) = logAndProceed(error)

    fun logAndProceed(result: ResponseResult) {
        Log.w("TAG", String.format("%s: %s", result.code, result.message))
        activity.continueAfterError()
    }
}
