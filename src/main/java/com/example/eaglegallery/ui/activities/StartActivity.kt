/*
 * Runs the splash screen: it shows a title chosen by the purchase flag, configures a remote config
 * fetch with defaults parsed from an XML resource, and hands the fetch result to listeners on the
 * main thread. The public continue-methods are the exits those listeners can take. One path goes
 * through a consent request, one shows an app-open ad and posts a delayed task after one second,
 * and one goes straight to the next screen. openNextScreen picks the dashboard or the permission
 * screen from the granted permissions and then finishes the splash. remotePrefs is assigned in
 * onCreate and must exist before showAppOpenAndContinue reads it.
 */
package com.example.eaglegallery.ui.activities

import startup.StartupAds
import config.ConfigHelper
import config.ConfigHolder
import settings.FetchSettings
import billing.BillingOptions
import remoteconfig.ConfigComponent
import runtime.ConfigFetchCallable
import runtime.ConfigResultHandler
import app.start.StartDelayedTask
import app.start.StartErrorListener
import util.ConsentRequestTask
import fetch.ConfigSnapshot
import fetch.FetchHandler
import platform.PlatformApp
import taskutil.TaskUtil
import task.TaskThreads
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner

import com.example.eaglegallery.R
import com.example.eaglegallery.ads.App
import com.example.eaglegallery.ads.AppOpenManager
import com.example.eaglegallery.session.SharePrefs
import com.google.android.gms.internal.ads.w1_2
import com.google.gson.Gson

import java.io.IOException
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor

import consent.ConsentInfo
import consent.ConsentInfoProvider
import consent.ConsentManager

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class StartActivity : AppCompatActivity() {
    var isFirstLaunch = true
    /** True while the splash waits for its ad; the ad's answer or a fallback timer clears it once. */
    @JvmField var awaitingAd = true
    /**
     * Assigned in onCreate; showAppOpenAndContinue reads its fields a and i, so calling that
     * method before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var remotePrefs: w1_2

    companion object {
        /**
         * A single StartupAds instance is created when the companion is first touched. All five
         * getters below return this same object, so anything loaded or stored through one of them
         * is visible through the others.
         */
        @JvmField val sessionHelper = StartupAds(App.getApp(), 9)
        var splashDelay = 1L
        val startupAds get() = sessionHelper
        val adManager get() = sessionHelper
        val adHolder get() = sessionHelper
        val launchHelper get() = sessionHelper
        val screenHelper get() = sessionHelper

        /** The dashboard is up: the start-up ad is loaded for the next screen. */
        fun onDashboardOpened() {
            sessionHelper.loadAd()
        }
    }

    /**
     * Entry points: continueAsPremium skips consent and ads, and continueWithAds goes through
     * consent. loadStartAd and continueAfterError take the same ad-then-continue path.
     */
    fun continueAsPremium() = openNextScreen()

    fun continueWithAds() = requestConsent()

    fun loadStartAd() = showAppOpenAndContinue()

    fun continueAfterError() = showAppOpenAndContinue()

    /**
     * When consent info is available, it marks an update as requested and runs a
     * ConsentRequestTask on the manager's executor. This activity receives both the success and
     * the failure result, through two separate StartErrorListener instances. If the provider
     * returns null, the method returns without starting any request.
     */
    fun requestConsent() {
        val options = BillingOptions(17)
        val consentInfo =
            (ConsentManager.getInstance(this).infoProvider as ConsentInfoProvider).get() as ConsentInfo?
        if (consentInfo != null) {
            val successListener = StartErrorListener(this)
            val failureListener = StartErrorListener(this)
            // The flag is written while holding consentInfo.lock, the same lock object other code
            // on ConsentInfo can synchronize on.
            synchronized(consentInfo.lock) {
                consentInfo.updateRequested = true
            }
            val manager = consentInfo.manager
            val requestTask = ConsentRequestTask(manager, this, options, successListener, failureListener)
            (manager.executor as Executor).execute(requestTask)
        }
    }

    /**
     * Reads the preference whose key field i holds ("SHOW_OPEN"), with a default of true when the
     * key is absent. When it is set, a fresh AppOpenManager is registered for activity callbacks
     * and the process lifecycle, and it starts an ad load. Whatever the preference is, a
     * StartDelayedTask is posted on the main looper after 1000 ms.
     */
    fun showAppOpenAndContinue() {
        if ((remotePrefs.a as SharedPreferences).getBoolean(remotePrefs.i as String, true)) {
            val app = App.getApp()
            val manager = AppOpenManager()
            // The manager starts with no ad and a zero load time, and it is wired to the app and a
            // new SharePrefs before it is registered.
            manager.appOpenAd = null
            manager.loadTime = 0L
            manager.app = app
            manager.sessionManager = SharePrefs(app)
            app.registerActivityLifecycleCallbacks(manager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
            manager.loadAd()
        }
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper).postDelayed(StartDelayedTask(this, 0), 1000L)
    }

    /**
     * On API 33 and later, media-video, media-images and notification permissions must all be
     * granted. Below that, read and write external storage are needed. Example: on API 34 with
     * images and video granted but notifications denied, PermissionActivity opens. finish() then
     * removes the splash from the back stack.
     */
    fun openNextScreen() {
        val permissionsGranted = if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0
        } else {
            ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
        }
        startActivity(
            if (permissionsGranted) Intent(this, DashboardActivity::class.java)
            else Intent(this, PermissionActivity::class.java)
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        val titleTxt = findViewById<TextView>(R.id.txtName)

        // Field a holds the "GalleryPro" preferences and b its editor. Fields c through k hold the
        // preference key strings that other code looks up.
        remotePrefs = w1_2().apply {
            a = getSharedPreferences("GalleryPro",Context.MODE_PRIVATE)
            b = (a as SharedPreferences).edit()
            c = "SPLASH_OPEN"
            d = "SHOW_PERMISSION_INTERSTITIAL"
            e = "SHOW_V_AD"
            f = "SHOW_MAIN_NATIVE"
            g = "BASE_URL"
            h = "TOKWN"
            i = "SHOW_OPEN"
            j = "SHOW_IN_APP"
            k = "PRELOAD_INTERSTITIAL"
        }
        // Purchase state lives in a separate "EagleGallery" preferences file; only the "Purchased"
        // flag is read here, defaulting to false.
        val sharedPreferences =
            getSharedPreferences("EagleGallery", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val UpgradeType = Gson()
        val isPurchased = sharedPreferences.getBoolean("Purchased", false)

        if (isPurchased) {
            titleTxt.setText(this@StartActivity.resources.getString(R.string.eagleGallery))
        } else {
            titleTxt.setText(this@StartActivity.resources.getString(R.string.galleryProPlus))
        }

        // ensureReady runs before the component lookup that returns the default remote config
        // instance.
        val platformApp = PlatformApp.getInstance()
        platformApp.ensureReady()
        val remoteConfig =
            (platformApp.components.get(ConfigComponent::class.java) as ConfigComponent).getDefault()
        val settingsBuilder = FetchSettings()
        // Reads the fetch handler's static state before the settings are built.
        val intervals = FetchHandler.intervals
        // A zero minimum fetch interval removes throttling between fetches. The value is copied
        // into a fresh FetchSettings, which ConfigFetchCallable applies on the config's own
        // executor.
        settingsBuilder.fetchInterval = 0L
        val settings = FetchSettings()
        settings.fetchInterval = settingsBuilder.fetchInterval
        val applySettings = ConfigFetchCallable(remoteConfig, 1, settings)
        TaskUtil.call(remoteConfig.executor, applySettings)

        // Collects the key/value entries of the defaults XML.
        val configContext = remoteConfig.context
        val defaults = HashMap<String, String>()
        try {
            val configResources = configContext.resources
            if (configResources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml = configResources.getXml(2132082693)
                var eventType = xml.eventType
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                // Works as a small state machine over pull events. A start tag remembers its name,
                // text is stored as key or value according to that name, and a closing entry tag
                // commits the pair. Example: an entry with key A and value 1 gives defaults[A] =
                // "1". An entry missing either part is logged and dropped, and both are reset so
                // they do not carry into the next entry.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            key = null
                            value = null
                        }
                        // Clearing tag on every end tag means text between elements (such as
                        // whitespace) is not taken as a key or value.
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Parse and read errors are only logged. Entries collected before the failure stay in
            // defaults and are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // Wraps the defaults map as the snapshot's values; date, items and extras are whatever the
        // builder holds. On JSONException the snapshot is null, and nothing is written to the
        // defaults cache.
        val defaultsSnapshot: ConfigSnapshot? = try {
            val builder = ConfigSnapshot.newBuilder()
            builder.values = JSONObject(defaults as Map<*, *>)
            ConfigSnapshot(
                builder.values as JSONObject?,
                builder.date as Date?,
                builder.items as JSONArray?,
                builder.extras as JSONObject?
            )
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            TaskUtil.completed(null)
            null
        }
        if (defaultsSnapshot != null) {
            // The defaults are stored as an asynchronous task, and the fetch below starts without
            // waiting for it to finish.
            remoteConfig.defaultsCache.put(defaultsSnapshot).onSuccessTask(ConfigResultHandler(6))
        }

        // The fetch chains from the fetched-config cache on the fetch handler's executor.
        // ConfigHolder receives the completed task on the main thread, and failures reach
        // StartErrorListener with this activity.
        val fetchHandler = remoteConfig.fetchHandler
        val cachedConfigs = fetchHandler.fetchedCache.get()
        val continuation = ConfigHelper(fetchHandler)
        val fetchTask = cachedConfigs.continueWithTask(fetchHandler.executor, continuation)
            .onSuccessTask(ConfigResultHandler(7))
        val resultListener = ConfigHolder(remoteConfig, 7, this)
        val mainExecutor = TaskThreads.main
        fetchTask.addListener(mainExecutor, resultListener)
        fetchTask.addFailureListener(mainExecutor, StartErrorListener(this))
    }

    /**
     * super is not called, so a back press does not close the splash.
     */
    override fun onBackPressed() {

    }
}
