/*
 * A Runnable whose kind number picks one of 25 actions to run against target, with cases 0 to 23
 * plus a default for any other value. target is cast to the type its case expects, so a wrong
 * pairing of kind and target fails with a ClassCastException only when run is called. The instance
 * keeps no state besides these two values, and all further state lives in the targets. The actions
 * range from activity recreation and font metadata loading to moving files into a bin folder,
 * persisting a string queue and releasing video surfaces.
 */
package app.emoji

import android.app.Activity
import android.content.SharedPreferences
import android.media.MediaCodec
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

import com.example.eaglegallery.ads.MyFirebaseMessagingService
import com.example.eaglegallery.ui.activities.DashboardActivity
import com.example.eaglegallery.ui.activities.MenuActivity
import com.example.eaglegallery.ui.activities.vault.VaultActivity
import com.google.android.gms.internal.ads.sx

import java.io.File
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

import app.ads.AdController
import androidx.core.graphics.TypefaceCompatUtil as FontBuffers
import app.dashboard.DashboardEvent
import app.dashboard.DashboardHolder
import app.dispatch2.Callbacks
import app.dispatch2.ViewCallbacks
import app.engine.EngineTask
import app.exec.TaskExecutor
import app.storage.FileMoveController
import app.storage.StoragePaths
import app.home.ToggleHolder
import app.keys.ServiceKeys
import com.google.android.exoplayer2.util.ListenerSet
import app.listeners.ListenerEntry
import app.menu.MenuDelegate
import app.runtime.WakeLockTimeout
import model.MediaItem
import app.registry.ServiceRegistry
import app.render.RenderEngine
import androidx.emoji2.text.MetadataRepo
import app.sheet.SheetController
import app.textfield.ClearIconDelegate
import app.textfield.GestureTracker
import androidx.core.os.TraceCompat as TraceSection
import androidx.core.graphics.TypefaceCompat as TypefaceHelper
import app.video.SurfaceHolderState
import app.work.TaskImpl
import app.work.TaskListenerHolder

class DelayedTask(val target: Any, val kind: Int) : Runnable {

    override fun run() {

        when (kind) {
            // From API 28 up, recreate is used directly. Below that, a reflective relaunch through
            // ActivityRecreateHelper is tried first, and a plain recreate follows if it is skipped
            // or throws.
            0 -> {

                val activity = target as Activity

                // Defensive check
                if (activity.isFinishing) return

                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                        activity.recreate()
                    }

                    else -> {

                        // API 26 and 27 relaunch through the reflected method, which must exist.
                        // Other versions below 28 call recreate inside the same callback setup.
                        // For example, SDK 27 with that method null fails the condition below and
                        // goes straight to a plain recreate.
                        val shouldUseApi26Fallback = (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
                        val api26FallbackMethod = ActivityRecreateHelper.requestRelaunchActivity

                        var recreateHandled = false

                        // Besides the version rule, at least one of the two reflected stop methods
                        // must have been found.
                        if ((!shouldUseApi26Fallback || api26FallbackMethod != null) &&
                            (ActivityRecreateHelper.performStopActivity2Params != null ||
                                    ActivityRecreateHelper.performStopActivity3Params != null)
                        ) {
                            try {

                                val tokenField = ActivityRecreateHelper.tokenField
                                val resultsField = ActivityRecreateHelper.mainThreadField

                                val token = tokenField[activity]
                                // The second field is read only when a token exists. Both values
                                // must be non-null for the relaunch to be attempted.
                                val results = if (token != null) resultsField[activity] else null

                                if (token != null && results != null) {

                                    val application = activity.application

                                    val lifecycleCallbacks =
                                        PurchaseRestoreTask(activity)

                                    // The callbacks are registered before the relaunch. The task
                                    // built with the application, 4 and these callbacks is posted
                                    // in finally, so it is queued even if the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks)

                                    val mainHandler = ActivityRecreateHelper.mainHandler

                                    mainHandler.post(sx(lifecycleCallbacks, 3, token))

                                    try {

                                        if (shouldUseApi26Fallback) {

                                            api26FallbackMethod!!.invoke(
                                                results,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )

                                        } else {

                                            activity.recreate()
                                        }

                                    } finally {

                                        mainHandler.post(sx(application, 4, lifecycleCallbacks))
                                    }

                                    // This is reached only when the relaunch returned normally. If
                                    // it throws, the finally block still posts, the catch below
                                    // swallows the error, and recreate is then called once more.
                                    recreateHandled = true
                                }

                            } catch (e: Throwable) {
                                // Falls through to a plain recreate below
                            }
                        }

                        // Plain recreate when the reflective relaunch is unavailable or failed
                        if (!recreateHandled) {
                            activity.recreate()
                        }
                    }
                }
            }

            1 -> (target as Callbacks).dispatch()
            // After the event is sent, every listener entry is marked released. Entries with
            // pending flags get one final invoke with their built flags, then the set is emptied
            // and s is set, all in that order. The iteration runs on the set's snapshot.
            2 -> {
                val holder = target as DashboardHolder

                holder.sendEvent(
                    holder.currentEventTime(),
                    0x40C,
                    DashboardEvent(7)
                )

                val listeners = holder.listeners
                val entries = listeners.w as CopyOnWriteArraySet<ListenerEntry>

                for (entry in entries) {
                    entry.released = true
                    if (entry.pending) {
                        val flags = entry.flagsBuilder.build()
                        (listeners.v as ListenerSet.IterationFinishedEvent<Any?>).invoke(entry.listener, flags)
                    }
                }

                entries.clear()
                listeners.s = true
            }

            // finished makes the work happen once: the callback, if present, gets the key, and the
            // task leaves its owner's list before being marked.
            3 -> {
                val task = target as TaskImpl

                if (!task.finished) {
                    task.callback?.onTaskFinished(task.key)

                    task.owner.tasks.remove(task)

                    task.finished = true
                }
            }

            4 -> {
                val holder = target as TaskListenerHolder

                holder.finish(null)
            }

            5 -> {
                val instance = target as MyFirebaseMessagingService

                ServiceRegistry.getInstance().lookup(ServiceKeys.messaging).attach(instance.onLoadSuccess)
            }

            6 -> {
                val holder = target as ToggleHolder

                holder.setActive(false)
            }

            // The lock on the queue keeps the list stable while it is joined, and commit writes
            // synchronously. For example, queue [a, b] with separator "," stores "a,b," under the
            // activity key.
            7 -> {
                val controller = target as AdController
                val queue = controller.queue as ArrayDeque<String>
                synchronized(queue) {

                    val editor = (controller.owner as SharedPreferences).edit()
                    val key = controller.activity as String

                    // Every entry is followed by the separator, the last one included
                    val builder = StringBuilder()
                    for (entry in queue) {
                        builder.append(entry)
                        builder.append(controller.session as String)
                    }

                    editor.putString(key, builder.toString()).commit()
                }
            }

            8 -> {
                val timeout = target as WakeLockTimeout
                val intent = timeout.intent

                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: ${intent.action} Releasing WakeLock."
                )
                // The completion gets a null result after the warning is logged.
                timeout.completion.setResult(null)
            }

            9 -> (target as MediaCodec).start()
            10 -> (target as ClearIconDelegate).animateIcon(true)
            11 -> {
                val tracker = target as GestureTracker
                val isVisible = tracker.editText.isPopupShowing
                // The end icon is updated first, then the popup state is stored for the next
                // comparison.
                tracker.updateEndIcon(isVisible)
                tracker.popupWasShowing = isVisible
            }

            12 -> {
                val activity = target as DashboardActivity
                activity.exitPending = false
            }

            13 -> {
                val holder = target as MenuActivity
                holder.backPressedOnce = false
            }

            14 -> (target as ComponentActivity).invalidateOptionsMenu()
            15 -> MenuDelegate.invalidatePanelMenu(target as MenuDelegate)
            16 -> (target as ActivityLifecycleBinding).b()
            // Nothing is done if no callback z is set. Fetching, typeface building and repository
            // creation all run inside one try. A non-zero result code, a missing buffer or
            // typeface, or any throw, including one from onLoaded, leads to onFailed under the
            // same lock. helper.a() is called on both paths. The callback is read again under the
            // lock, so one cleared in the meantime receives nothing.
            17 -> {

                val helper = target as FontMetadataLoader

                synchronized(helper.v) {
                    if (helper.z == null)
                        return
                }

                try {

                    val fontsResult = helper.d()

                    val resultCode = fontsResult.resultCode

                    if (resultCode == 2) {
                        synchronized(helper.v) {}
                    }

                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }

                    val metadataRepository: MetadataRepo

                    try {

                        // Each beginSection is matched by an endSection in a finally block, so the
                        // trace sections stay balanced when creation throws.
                        TraceSection.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")

                        val typeface = TypefaceHelper.createFromFontInfo(helper.s, null, arrayOf(fontsResult), 0)

                        val fontBuffer = FontBuffers.mmap(helper.s, null, fontsResult.uri)

                        if (fontBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }

                        try {

                            TraceSection.beginSection("EmojiCompat.MetadataRepo.create")

                            metadataRepository = MetadataRepo.create(typeface, fontBuffer)

                        } finally {

                            TraceSection.endSection()
                        }

                    } finally {

                        TraceSection.endSection()
                    }

                    synchronized(helper.v) {

                        val callback = helper.z

                        if (callback != null) {
                            callback.onLoaded(metadataRepository)
                        }
                    }

                    helper.a()

                } catch (throwable: Throwable) {

                    synchronized(helper.v) {

                        val callback = helper.z

                        if (callback != null) {
                            callback.onFailed(throwable)
                        }
                    }

                    helper.a()
                }
            }

            // When t is 0, u is set and ON_PAUSE is dispatched. When s is 0 and u is set, ON_STOP
            // follows and v is set. For example, t = 0 and s = 0 dispatch both events, pause
            // first. With u already true, s = 0 alone dispatches only stop.
            18 -> {
                val registry = target as ProcessLifecycleState

                val started = registry.t
                val resumed = registry.x

                if (started == 0) {
                    registry.u = true
                    resumed.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }

                if (registry.s == 0 && registry.u) {
                    resumed.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    registry.v = true
                }
            }

            19 -> (target as RadialLayout).f()

            20 -> {
                Toast.makeText(target as VaultActivity, "Images saved successfully", Toast.LENGTH_SHORT).show()
            }

            // Each selected item is processed by index while the selection size is re-read on
            // every pass. From API 30 up the files go to recyclerBin, and below it to
            // legacyRecyclerBin. The mapping is committed before moveItem is called for the same
            // index, path and bin folder.
            21 -> {

                val controller = target as FileMoveController

                var i = 0

                while (i < controller.selectedItems.size) {

                    val selectedItems = controller.selectedItems

                    val sourceFile = File((selectedItems[i] as MediaItem).path)

                    val targetFilePath: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        "${StoragePaths.recyclerBin}/${sourceFile.name}"

                    } else {

                        "${StoragePaths.legacyRecyclerBin}/${sourceFile.name}"
                    }

                    // moveItem below writes to this same free name.
                    val targetFile = FileMoveController.freeFile(File(targetFilePath))

                    // Maps the trash path to the folder the file came from. For example,
                    // "/x/y/c.jpg" stores key "<bin>/c.jpg" with value "/x/y"; a second "c.jpg"
                    // is binned as "<bin>/c (1).jpg".
                    controller.trashStore.editor.putString(
                        targetFile.path,
                        sourceFile.parent
                    ).commit()

                    val trashBasePath: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        "${StoragePaths.recyclerBin}/"

                    } else {

                        "${StoragePaths.legacyRecyclerBin}/"
                    }

                    controller.moveItem(
                        i,
                        (selectedItems[i] as MediaItem).path,
                        trashBasePath
                    )

                    i++
                }
            }

            22 -> {
                val panel = target as SheetController
                panel.setShowing(false)
            }

            // The video output is detached from each listener's player only when a surface exists.
            // Both objects are then released and nulled, so a second run finds nothing to release.
            23 -> {

                val holder = target as SurfaceHolderState

                val surface = holder.surface

                if (surface != null) {

                    for (callback in holder.listeners as CopyOnWriteArrayList<ViewCallbacks>) {
                        callback.player.setVideoOutput(null)
                    }
                }

                holder.surfaceTexture?.release()
                surface?.release()

                holder.surfaceTexture = null
                holder.surface = null
            }

            else -> {

                // Any kind outside 0 to 23 lands here and posts a new EngineTask for the engine to
                // its executor.
                val engine = target as RenderEngine

                val task = EngineTask(engine, 4)

                (engine.executor as TaskExecutor).post(task)
            }
        }
    }
}
