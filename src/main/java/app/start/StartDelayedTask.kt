/*
 * Drives ad loading on the start screen and its timeouts. Step 0 reads flags from the activity's
 * remotePrefs and starts one of three interstitial loads. Before each load it posts a later step
 * of this task as a fallback after 15, 7 or 12 seconds. Every later step opens the next screen
 * only while awaitingAd is still true, and clears the flag first so this path opens the screen
 * once.
 */
package app.start

import android.content.SharedPreferences
import android.os.Handler
import app.ads2.LoadCallback
import builders.RequestBuilder
import com.example.eaglegallery.R
import com.example.eaglegallery.ads.App
import com.example.eaglegallery.ui.activities.StartActivity
import com.google.android.gms.internal.ads.b6_2
import fullscreen.FullScreenAd
import requests.LoadRequest

class StartDelayedTask(private val activity: StartActivity, private val step: Int) : Runnable {
    override fun run() {
        when (step) {
            0 -> {
                val remotePrefs = activity.remotePrefs
                // remotePrefs.a is cast to SharedPreferences and c to the key. When that flag is
                // true, the b6_2 load with LoadCallback is used. Otherwise the flag under key k,
                // which defaults to true, chooses between the two FullScreenAd loads.
                if ((remotePrefs.a as SharedPreferences).getBoolean(remotePrefs.c as String, false)) {
                    // Handler() without arguments binds to the current thread's Looper, so step 0
                    // must run on a thread that has one.
                    Handler().postDelayed(StartDelayedTask(activity, 1), 15000)
                    b6_2.a(activity, activity.getString(R.string.Test_Interstitial), LoadRequest(RequestBuilder(8)), LoadCallback(activity, 1))
                }
                else {
                    val prefs = activity.remotePrefs
                    val key = prefs.k as String
                    if ((prefs.a as SharedPreferences).getBoolean(key, true)) {
                        Handler().postDelayed(StartDelayedTask(activity, 2), 7000)
                        // This branch clears currentAd before loading and loads with the
                        // application context and StartAdCallback mode 1. The other branch uses
                        // the activity and mode 0.
                        StartActivity.adHolder.currentAd = null
                        FullScreenAd.load(App.getApp(), activity.resources.getString(R.string.Test_Interstitial1), LoadRequest(RequestBuilder(8)), StartAdCallback(activity, 1))
                    }
                    else {
                        Handler().postDelayed(StartDelayedTask(activity, 3), 12000)
                        FullScreenAd.load(activity, activity.resources.getString(R.string.Test_Interstitial1), LoadRequest(RequestBuilder(8)), StartAdCallback(activity, 0))
                    }
                }
            }
            // Delayed fallback: continue once if the flag is still set
            1 -> { if (activity.awaitingAd == true) { activity.awaitingAd = false; activity.openNextScreen() } }
            // Steps 2 and 3 repeat step 1's check, and only the delay that posted them differs.
            2 -> { if (activity.awaitingAd == true) { activity.awaitingAd = false; activity.openNextScreen() } }
            else -> { if (activity.awaitingAd == true) { activity.awaitingAd = false; activity.openNextScreen() } }
        }
    }
}
