package startup

import android.app.Activity
import android.util.Log
import app.interstitial.PendingAd
import app.start.StartAdCallback
import builders.RequestBuilder
import com.example.eaglegallery.R
import com.example.eaglegallery.ads.App
import com.example.eaglegallery.session.SharePrefs
import fullscreen.FullScreenAd
import requests.LoadRequest

/**
 * The start-up interstitial: loaded ahead (StartAdCallback stores it in loadedAd), shown once on
 * the next navigation, then loaded again. pendingAd is the splash screen's ad that loaded too late
 * to show there.
 */
class StartupAds(val app: App, val kind: Int) {
    @JvmField var loadedAd: Any? = null
    @JvmField var pendingAd: Any? = null
    var attachedActivity: Activity? = null

    /** The ad to show when the next screen opens. */
    var closeCallback: PendingAd?
        get() = loadedAd as PendingAd?
        set(value) { loadedAd = value }

    /**
     * Reads and writes pendingAd itself, as closeCallback does loadedAd; neither has its own
     * field.
     */
    var currentAd: Any?
        get() = pendingAd
        set(value) { pendingAd = value }

    fun attachTo(activity: Activity) {
        attachedActivity = activity
    }

    fun attach(activity: Activity) = attachTo(activity)

    fun setActivity(activity: Activity) = attachTo(activity)

    fun showAd() {
        // With no attached activity nothing happens, not even onAdUnavailable.
        attachedActivity?.let { showAd(it) }
    }

    fun onLaunch() = showAd()

    fun show() = showAd()

    fun showAd(activity: Activity) {
        val ad = loadedAd as FullScreenAd?
        if (ad != null) {
            // Cleared before show, so the ad shows once and loadAd can fetch the next.
            loadedAd = null
            ad.show(activity)
        } else {
            onAdUnavailable()
        }
    }

    fun loadAd() {
        // Loads only while no ad is held and nothing was purchased.
        if (loadedAd == null && !SharePrefs(app).isPurchased()) {
            FullScreenAd.load(app, app.getString(R.string.Test_Interstitial1), LoadRequest(RequestBuilder(8)), StartAdCallback(this, 2))
        }
    }

    fun loadAd(activity: Activity) {
        attachTo(activity)
        loadAd()
    }

    fun onAdUnavailable() {
        Log.d("StartupAds", "No start-up ad is ready to show")
    }
}
