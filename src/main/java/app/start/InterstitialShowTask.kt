/*
 * Opens the next screen and then shows the full-screen ad over the activity. Step 0 stops there,
 * while any other step also clears StartActivity.adHolder.currentAd.
 */
package app.start

import com.example.eaglegallery.ui.activities.StartActivity
import fullscreen.FullScreenAd

class InterstitialShowTask(
    private val activity: StartActivity,
    private val interstitialAd: FullScreenAd,
    private val step: Int
) : Runnable {
    override fun run() {
        when (step) {
            0 -> { activity.openNextScreen(); interstitialAd.show(activity) }
            else -> { activity.openNextScreen(); interstitialAd.show(activity); StartActivity.adHolder.currentAd = null }
        }
    }
}
