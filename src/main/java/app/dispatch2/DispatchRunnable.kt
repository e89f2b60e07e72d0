/*
 * Runs one of many small deferred actions, picked by taskId, each reading the target and payload
 * it was built with as fixed types. The constructor only stores the three values; all work happens
 * in run(), which casts target and payload to the types its branch expects, so a wrong pairing
 * fails there with a ClassCastException. The actions cover playback state updates, message
 * delivery, surface swaps, remote-config caching, countdown gates and one-shot providers. Any
 * taskId outside 0 to 20 falls through to finishing a scheduled job. The only shared state is what
 * the target and payload objects carry; the class itself keeps none beyond its three constructor
 * values.
 */
package app.dispatch2

import android.app.Activity
import android.app.ProgressDialog
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.widget.Toast
import androidx.profileinstaller.ProfileInstallerInitializer
import app.codec.DataHolder
import startup.StartupAds
import callbacks.CloseListener
import androidx.core.content.res.ResourcesCompat.FontCallback
import drm.PendingCall
import com.google.android.exoplayer2.extractor.SeekMap as EventListener
import com.google.android.exoplayer2.extractor.SeekMap.Unseekable as PlaceholderTimeline
import inject.DeferredHandler
import inject.Provider
import messaging.IntentHandler
import messaging.TokenProvider
import mediacodec.CountdownGate
import remoteconfig.RemoteConfig
import configcache.CacheStore
import com.google.gson.Gson as AdConfig
import source.PlayerHolder
import audio.Receiver
import profiling.DelayedTask
import androidx.core.os.HandlerCompat as HandlerFactory
import components.ProviderSlot
import components.SetHolder
import events.Dispatcher
import bandwidth.Consumer
import com.google.android.exoplayer2.ExoPlaybackException as PlaybackException
import com.google.android.exoplayer2.Format as FormatHolder
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Log
import util.Counter
import tasks.TaskCompletionSource
import video.Report
import video.Reporter
import spherical.VideoSurface
import com.example.eaglegallery.ui.activities.StartActivity
import com.example.eaglegallery.ui.activities.tools.CleanerListActivity
import com.example.eaglegallery.ui.activities.vault.VaultActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.Arrays
import java.util.Random

class DispatchRunnable(
    val target: Any?,
    val taskId: Int,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val s = target as PlayerState
                val u = payload as PlaybackUpdate

                // Acknowledges this update's share of outstanding operations; for example
                // pendingOps 3 with opCount 2 leaves 1, so nothing is applied until a later update
                // with opCount 1 brings it to zero.
                s.pendingOps -= u.opCount

                // Position and params are recorded on every update, even when ops remain, so the
                // last values seen are the ones applied once the count reaches zero.
                if (u.hasPosition) {
                    s.pendingPosition = u.position
                    s.seekPending = true
                }
                if (u.hasParams) {
                    s.pendingParams = u.params
                }

                if (s.pendingOps == 0) {
                    val deferred = u.result as PeriodResult

                    // The timeline became empty
                    if (!s.playbackInfo.timeline.isEmpty() && deferred.timeline.isEmpty()) {
                        s.pendingWindow = -1
                        s.pendingWindowPosition = 0
                    }

                    // Starts by assuming the window-relative position is used, with newPositionUs
                    // at Long.MIN_VALUE + 1 until a seek case sets it.
                    var useWindowPosition = true
                    var newPositionUs = -9223372036854775807L

                    if (!deferred.timeline.isEmpty()) {
                        // The result timeline holds one sub-timeline per queue entry, and each is
                        // copied onto the entry at the same index; checkState throws if the two
                        // counts differ.
                        val windowList = Arrays.asList(*(deferred.timeline as TimelineArray).timelines)
                        Assertions.checkState(windowList.size == s.queue.size)
                        for (i in windowList.indices) {
                            s.queue[i].timeline = windowList[i]
                        }
                    }

                    if (s.seekPending) {
                        // A seek that lands on the same period and position already playing keeps
                        // the current position instead of a window-based one.
                        if (deferred.periodId == s.playbackInfo.periodId &&
                                deferred.positionUs == s.playbackInfo.currentPositionUs) {
                            useWindowPosition = false
                        }
                        if (useWindowPosition) {
                            if (!deferred.timeline.isEmpty() && !deferred.periodId.isAd()) {
                                val basePositionUs = deferred.positionUs
                                val timelineWindow = s.tempPeriod
                                deferred.timeline.getPeriodByUid(deferred.periodId.periodUid, timelineWindow)
                                // Converts the period position to a window position; for example
                                // 2,000,000 µs into a period that starts 500,000 µs into its
                                // window gives 2,500,000 µs. Ad periods and empty timelines keep
                                // the raw period position.
                                newPositionUs = basePositionUs + timelineWindow.positionInWindowUs
                            } else {
                                newPositionUs = deferred.positionUs
                            }
                        }
                    } else {
                        newPositionUs = -9223372036854775807L
                        useWindowPosition = false
                    }
                    // Cleared before applying so the next batch of updates starts without a stale
                    // seek.
                    s.seekPending = false
                    s.applyPlaybackInfo(deferred, 1, s.pendingParams, false, useWindowPosition, s.pendingPosition, newPositionUs, -1)
                }
            }

            1 -> {
                val s = payload as PlayerMessage
                try {
                    // Waits until no other thread holds the message's lock
                    synchronized(s) {}
                    // A message cancelled while the lock was held is dropped without being
                    // delivered or marked processed.
                    if (s.isCanceled) {
                        return
                    }
                    try {
                        s.target.handleMessage(s.type, s.payload)
                    } finally {
                        // Marked processed even when the handler throws, so anything waiting on
                        // the message is released.
                        s.markAsProcessed(true)
                    }
                } catch (e: PlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The playback error is logged and rethrown unchecked because run() cannot
                    // declare checked exceptions.
                    throw RuntimeException(e)
                }
            }

            2 -> {
                val callback = target as DataHolder
                (callback.secondary as Receiver).handle(payload as String)
            }

            3 -> {
                val typeface = target as FontCallback
                typeface.onFontRetrieved(payload as Typeface)
            }

            4 -> {
                val callback = target as PendingCall
                val dispatcher = callback.scheduler
                // The result is only created and queued while the scheduler has a nonzero prepare
                // count and the call has not been cancelled; otherwise the format is dropped.
                if (dispatcher.prepareCount != 0 && !callback.cancelled) {
                    val ref = dispatcher.looper
                    callback.result = dispatcher.createResult(ref, callback.pendingId, payload as FormatHolder, false)
                    dispatcher.pending.add(callback)
                }
            }

            5 -> {
                val ads = target as StartupAds
                val activity = payload as Activity
                // The close callback is one-shot: it is invoked with the activity and then
                // cleared, so a second run of this task does nothing.
                val listener = ads.closeCallback as CloseListener?
                if (listener != null) {
                    listener.onClosed(activity)
                    ads.closeCallback = null
                }
            }

            6 -> {
                IntentHandler.handle(payload as Intent)
            }

            7 -> {
                val deferred = payload as TaskCompletionSource
                val reporter = target as TokenProvider
                // Any exception from fetch() is handed to the task source instead of escaping
                // run(), so waiters see either a result or a failure.
                try {
                    val result = reporter.fetch()
                    deferred.setResult(result)
                } catch (e: Exception) {
                    deferred.setException(e)
                }
            }

            8 -> {
                val runnable = this
                // Runs the countdown logic against this instance's target gate and payload
                // callback.
                runnable.countDownAndRun()
            }

            9 -> {
                val result = target as StartActivity
                val config = payload as RemoteConfig
                // Each remote-config flag and string is written to the preference key held in the
                // matching field of remotePrefs, with apply() committing each write
                // asynchronously.
                val editor1 = result.remotePrefs
                val splashOpen = config.getBoolean("SPLASH_OPEN")
                (editor1.b as SharedPreferences.Editor).putBoolean(editor1.c as String, splashOpen).apply()
                val permissionInterstitial = config.getBoolean("SHOW_PERMISSION_INTERSTITIAL")
                (editor1.b as SharedPreferences.Editor).putBoolean(editor1.d as String, permissionInterstitial).apply()
                val showVAd = config.getBoolean("SHOW_V_AD")
                (editor1.b as SharedPreferences.Editor).putBoolean(editor1.e as String, showVAd).apply()
                val showMainNative = config.getBoolean("SHOW_MAIN_NATIVE")
                (editor1.b as SharedPreferences.Editor).putBoolean(editor1.f as String, showMainNative).apply()
                val token = config.getString("TOKEN")
                (editor1.b as SharedPreferences.Editor).putString(editor1.h as String, token).apply()
                val baseUrl = config.getString("BASE_URL")
                (editor1.b as SharedPreferences.Editor).putString(editor1.g as String, baseUrl).apply()
                val showOpen = config.getBoolean("SHOW_OPEN")
                (editor1.b as SharedPreferences.Editor).putBoolean(editor1.i as String, showOpen).apply()
                val showInApp = config.getBoolean("SHOW_IN_APP")
                (editor1.b as SharedPreferences.Editor).putBoolean(editor1.j as String, showInApp).apply()
                val preloadInterstitial = config.getBoolean("PRELOAD_INTERSTITIAL")
                (editor1.b as SharedPreferences.Editor).putBoolean(editor1.k as String, preloadInterstitial).apply()
                val editor2 = result.getSharedPreferences("EagleGallery", 0).edit()
                AdConfig()
                val parameterHandler = config.parameterHandler
                val activeCache = parameterHandler.activeCache
                // COUNTER is read from the active cache first; a missing container or a JSON error
                // leaves value2 null.
                val value = CacheStore.getContainer(activeCache)
                var value2: Long? = null
                try {
                    if (value != null) {
                        value2 = value.json.getLong("COUNTER")
                    }
                } catch (e: org.json.JSONException) {
                    // ignore
                }
                // When the active cache has no counter, the default cache is tried the same way;
                // listeners are notified only when the value came from the active cache.
                val value21 = if (value2 == null) {
                    val fallback = CacheStore.getContainer(parameterHandler.defaultCache)
                    try {
                        if (fallback != null) {
                            fallback.json.getLong("COUNTER")
                        } else null
                    } catch (e: org.json.JSONException) {
                        null
                    }
                } else {
                    // Found among the active values: notify the listeners
                    parameterHandler.notifyListeners("COUNTER", CacheStore.getContainer(activeCache))
                    value2
                }
                if (value21 == null) {
                    CacheStore.warn("COUNTER", "Long")
                }
                // With neither cache holding a counter, a warning is logged and 0 is stored.
                editor2.putLong("COUNTER", value21 ?: 0L).apply()
                val prefs = result.getSharedPreferences("EagleGallery", 0)
                prefs.edit()
                AdConfig()
                // The stored purchase flag, false when absent, chooses between the premium path
                // and the ad path after the config is saved.
                if (prefs.getBoolean("Purchased", false)) {
                    result.continueAsPremium()
                } else {
                    result.continueWithAds()
                }
            }

            10 -> {
                val setter = target as PlayerHolder
                val info = payload as EventListener
                // The seek map is kept as the current timeline only when no clock is set; with a
                // clock a placeholder built from Long.MIN_VALUE + 1 is used.
                setter.currentTimeline = if (setter.clock == null) info else PlaceholderTimeline(-9223372036854775807L)
                val durationUs = info.getDurationUs()
                setter.durationUs = durationUs
                // Live is true only when no pending seek is recorded (-1) and the seek map's
                // duration equals Long.MIN_VALUE + 1; the playback state follows it, 7 when live
                // and 1 otherwise.
                setter.live = setter.pendingSeekUs == -1L && info.getDurationUs() == -9223372036854775807L
                setter.playbackState = if (setter.live) 7 else 1
                val sink = setter.eventSink
                val duration = setter.durationUs
                val isLive = info.isSeekable()
                val live = setter.live
                sink.update(duration, isLive, live)
                // A released holder gets its sink updated but schedules no further update.
                if (!setter.released) {
                    setter.scheduleUpdate()
                }
            }

            11 -> {
                val activity = target as ProgressDialog
                val dialog = payload as CleanerListActivity
                // The progress dialog is dismissed before the banner is shown and the activity
                // closed.
                activity.dismiss()
                dialog.adManager!!.showBannerOnUiThread()
                dialog.finish()
            }

            12 -> {
                val activity = target as VaultActivity
                val e = payload as Exception
                // A duration of 0 is Toast.LENGTH_SHORT; the exception's message is shown as-is
                // and may be null.
                Toast.makeText(activity, "Error saving images: ${e.message}", 0).show()
            }

            13 -> {
                // On API 28 and above the main-looper handler is asynchronous, so its messages are
                // not held back by sync barriers; older versions use a plain main-looper handler.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    HandlerFactory.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Runs the task after 5 s plus a random jitter
                val jitter = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(DelayedTask(payload as Context, 0), (jitter + 5000).toLong())
            }

            14 -> {
                val s = target as ProviderSlot
                val provider = payload as Provider

                // A second provide() throws before touching the slot's lock, and the slot keeps
                // its first provider.
                if (s.provider !== ProviderSlot.UNINITIALIZED) {
                    throw IllegalStateException("provide() can be called only once.")
                }

                val listener: DeferredHandler?
                synchronized(s) {
                    listener = s.listener
                    s.listener = null
                    s.provider = provider
                }

                listener!!.handle(provider)
            }

            15 -> {
                val holder = target as SetHolder
                val provider = payload as Provider

                // With a nullable set present, the provider's value is fetched under the lock and
                // added to it; otherwise the provider itself is added to the holder's fallback
                // set.
                var item: Any? = provider
                synchronized(holder) {
                    val mutableSet = holder.nullableSet
                    val set: MutableSet<Any?> = mutableSet ?: holder.set
                    if (mutableSet != null) {
                        item = provider.get()
                    }
                    set.add(item)
                }
            }

            16 -> {
                val counter = target as Counter
                val handler = payload as Consumer
                val count: Int
                // The count is read under the counter's lock, but the consumer is called after the
                // lock is released.
                synchronized(counter.lock) {
                    count = counter.count
                }
                handler.accept(count)
            }

            17 -> {
                // Branches 17 to 19 all forward to the dispatcher's reporter, differing only in
                // whether the payload is a report, a log string or an exception.
                val dispatcher = target as Dispatcher
                (dispatcher.reporter as Reporter).report(payload as Report)
            }

            18 -> {
                val dispatcher = target as Dispatcher
                (dispatcher.reporter as Reporter).log(payload as String)
            }

            19 -> {
                val dispatcher = target as Dispatcher
                (dispatcher.reporter as Reporter).fail(payload as Exception)
            }

            20 -> {
                val videoSurface = target as VideoSurface
                val surfaceTexture = videoSurface.surfaceTexture
                val surface = videoSurface.surface
                val output = payload as SurfaceTexture
                // A new Surface wraps the incoming texture and becomes the current surface before
                // listeners are told.
                val input = Surface(output)
                videoSurface.surfaceTexture = output
                videoSurface.surface = input
                val iterator = videoSurface.listeners.iterator()
                while (iterator.hasNext()) {
                    val output2 = iterator.next()
                    // Every listener's renderer is moved to the new surface.
                    output2.renderer.setVideoSurface(input)
                }
                // The previous texture and surface, when present, are released only after all
                // renderers have switched, so none is left pointing at a released surface.
                surfaceTexture?.release()
                surface?.release()
            }

            else -> {
                val jobService = target as JobInfoSchedulerService
                // Passing false to jobFinished asks the scheduler not to reschedule the job.
                jobService.jobFinished(payload as JobParameters, false)
            }
        }
    }

    /**
     * Counts down a gate and runs its callback once the count reaches zero; a cancelled gate is
     * left untouched.
     */
    private fun countDownAndRun() {
        val gate = target as CountdownGate
        val callback1 = payload as Runnable
        synchronized(gate.lock) {
            if (!gate.cancelled) {
                gate.remaining--
                when {
                    // A count still above zero means more arrivals are expected, so nothing runs
                    // yet.
                    gate.remaining > 0L -> {}
                    gate.remaining < 0L -> {
                        // Java monitors are reentrant, so re-entering the lock already held is
                        // allowed; a count below zero records a failure without running the
                        // callback.
                        synchronized(gate.lock) {
                            gate.failure = IllegalStateException()
                        }
                    }
                    else -> {
                        // At exactly zero the gate is drained before the callback runs, still
                        // under the lock.
                        gate.drain()
                        try {
                            callback1.run()
                        } catch (e: IllegalStateException) {
                            synchronized(gate.lock) {
                                gate.failure = e
                            }
                        } catch (e: Exception) {
                            synchronized(gate.lock) {
                                gate.failure = IllegalStateException(e)
                            }
                        }
                    }
                }
            }
        }
    }
}
