/*
 * Several unrelated roles share this one class. The kind number and the chosen constructor decide
 * what the general fields owner, registry and flag hold, and each method casts them to the types
 * its role expects. The shown roles are a request tracker (a weak set, a pending list and a paused
 * flag), a saved-state attach, restore and save sequence, a receiver that is unregistered once, a
 * listener queue drained by one thread at a time, an activity-callback tracker created on demand,
 * a one-shot error reporter and a flag-gated binder loader. Calling a method on an instance built
 * for another role fails with a ClassCastException or a null dereference. After construction, only
 * toString reads kind.
 */
package app.dispatch2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException

import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry.SavedStateProvider as StateProvider
import app.state.Recreator

import com.google.android.gms.internal.ads.F7
import com.google.android.gms.internal.ads.Hd
import com.google.android.gms.internal.ads.K4_2
import com.google.android.gms.internal.ads.Mg
import com.google.android.gms.internal.ads.Nd
import com.google.android.gms.internal.ads.Od
import com.google.android.gms.internal.ads.Pd
import com.google.android.gms.internal.ads.Q5
import com.google.android.gms.internal.ads.R5_2
import com.google.android.gms.internal.ads.Wd
import com.google.android.gms.internal.ads.cw
import com.google.android.gms.internal.ads.j3_2
import com.google.android.gms.internal.ads.jt
import com.google.android.gms.internal.ads.l3_2
import com.google.android.gms.internal.ads.lo
import com.google.android.gms.internal.ads.mo
import com.google.android.gms.internal.ads.mt
import com.google.android.gms.internal.ads.p6_2
import com.google.android.gms.internal.ads.pG
import com.google.android.gms.internal.ads.qG
import com.google.android.gms.internal.ads.rx
import com.google.android.gms.internal.ads.sw
import com.google.android.gms.internal.ads.tG
import com.google.android.gms.internal.ads.wG
import com.google.android.gms.internal.ads.zG
import com.google.android.gms.internal.ads.zf

import java.util.ArrayDeque
import java.util.Collections
import java.util.WeakHashMap

import app.adclient.AdErrorInfo
import app.adclient.FlagRegistry
import app.collections.IterableMap
import app.collections.MapIterator
import lifecycle.LifecycleEventAdapter
import app.media.SavedStateRegistryImpl
import app.queue.Listener
import app.queue.ListenerEvent
import com.bumptech.glide.request.Request
import app.request.SingleRequest
import app.state.SavedStateOwner
import com.bumptech.glide.util.Util as CollectionUtils
import app.wrap.WrappedContext

/**
 * kind is fixed, while owner, registry and flag stay mutable, so each secondary constructor can
 * delegate with nulls and false and then fill the fields in for its role.
 */
class LifecycleHelper(
    val kind: Int,
    var owner: Any?,
    var registry: Any?,
    var flag: Boolean
) : rx, wG {

    /**
     * Kind 9 builds the request tracker. The owner set is backed by a WeakHashMap, so a request
     * held only there can be garbage-collected, and the registry list keeps strong references to
     * pending requests. Any other kind except 3 and 8 gets a fresh lock object as owner and a null
     * registry, which suits enqueue, drainQueue, addCallback and registerLifecycle: they lock on
     * owner and create registry on first use.
     */
    constructor(kind: Int) : this(kind, null, null, false) {
        when (kind) {
            3 -> {
                registry = Hd.b
            }

            8 -> {
                owner = Any()
            }

            9 -> {
                owner = Collections.newSetFromMap(WeakHashMap<Request, Boolean>())
                registry = ArrayList<Request>()
            }

            else -> {
                owner = Any()
                registry = null
                flag = false
            }
        }
    }

    /**
     * For kind 3, registry is set to Hd.b and the flag F7.v8 is read from FlagRegistry. If that
     * flag is true, a K4_2 built with this and the context is posted to that executor. If it is
     * false, loadClearcut runs on the calling thread before the constructor returns. Any other
     * kind only gets a fresh object as registry and leaves owner null.
     */
    constructor(context: Context, kind: Int) : this(kind, null, null, false) {
        when (kind) {
            3 -> {
                val executor = Hd.b
                registry = executor
                F7.b(context)
                val flagValue = F7.v8
                val shouldDelay = FlagRegistry.shared.values.read(flagValue) as Boolean
                if (shouldDelay) {
                    executor.execute(
                        K4_2(
                            4,
                            this,
                            context,
                            false
                        )
                    )
                } else {
                    loadClearcut(context)
                }
            }

            else -> {
                this.registry = Any()
            }
        }
    }

    /**
     * The owner is the application context, so unregister later calls unregisterReceiver on that
     * same context. flag starts false, and unregister does nothing until flag is set.
     */
    constructor(context: Context, handler: Handler, callbacks: ViewCallbacks) : this(0, null, null, false) {
        owner = context.applicationContext
        registry = PlaybackReceiver(this, handler, callbacks)
    }

    /**
     * Kind 4 sets up the error reporter. Here flag means an error was already reported, so it
     * starts false, and reportError uses owner's a field in its message.
     */
    constructor(owner: lo, registry: Wd) : this(4, null, null, false) {
        this.owner = owner
        this.registry = registry
        this.flag = false
    }

    constructor(provider: SavedStateOwner) : this(7, null, null, false) {

        owner = provider

        registry = SavedStateRegistryImpl()
    }

    companion object {

        /**
         * The lock is taken on registry, which must be non-null, or the !! throws. owner is set to
         * null inside the lock, so a second or concurrent call finds null and skips both l() and
         * the binder flush.
         */
        @JvmStatic
        fun releaseOwner(helper: LifecycleHelper) {

            synchronized(helper.registry!!) {

                val ownerInstance = helper.owner as p6_2?

                if (ownerInstance != null) {

                    ownerInstance.l()

                    helper.owner = null

                    Binder.flushPendingCommands()
                }
            }
        }
    }

    /**
     * A null request counts as removed and returns true. A request is cleared only if it was found
     * in the weak set or the pending list. For example, a request that sits only in the pending
     * list gives false from the set and true from the list, so it is cleared and the method
     * returns true.
     */
    fun removeTask(request: Request?): Boolean {

        if (request == null) return true

        val removedFromSet =
            (owner as MutableSet<Request>).remove(request)

        val removedFromList =
            (registry as MutableList<Request>).remove(request)

        val removed = removedFromSet || removedFromList

        if (removed) {
            (request as SingleRequest)
                .clear()
        }

        return removed
    }

    /**
     * This must run while the owner lifecycle is still INITIALIZED, and only once per controller.
     * The Recreator observer is added before the adapter, then the controller is marked attached.
     * flag records that this helper did the attaching, so performRestore2 does not repeat it.
     */
    fun attachSavedState() {

        val provider = owner as SavedStateOwner
        val lifecycle = provider.lifecycleRegistry()

        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        lifecycle.addObserver(Recreator(provider))

        val controller = registry as SavedStateRegistryImpl

        check(!controller.attached) {
            "SavedStateRegistry was already attached."
        }

        lifecycle.addObserver(
            LifecycleEventAdapter(controller, 1)
        )

        controller.attached = true

        this.flag = true
    }

    /**
     * Restoring is allowed only below STARTED and only once. If flag is still false, the lazy
     * attach runs first and requires INITIALIZED, so in that case a call in CREATED fails inside
     * attachSavedState.
     */
    fun performRestore2(bundle: Bundle?) {

        if (!this.flag) {
            attachSavedState()
        }

        val lifecycle = (owner as SavedStateOwner).lifecycleRegistry()

        check(lifecycle.currentState.compareTo(Lifecycle.State.STARTED) < 0) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }

        val controller = registry as SavedStateRegistryImpl

        check(controller.attached) {
            "You must call performAttach() before calling performRestore(Bundle)."
        }

        check(!controller.restored) {
            "SavedStateRegistry was already restored."
        }

        // A null bundle, or a bundle without this key, leaves restoredState null. performSave
        // writes under the same key, so what it saves is read back here.
        controller.restoredState =
            bundle?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")

        controller.restored = true
    }

    /**
     * The output starts as a copy of the restored bundle, so restored entries whose key has no
     * registered provider are carried forward. Each provider then overwrites its own key. For
     * example, restored {a, b} and a provider for b give {a, new b}.
     */
    fun performSave(bundle: Bundle) {

        val controller = registry as SavedStateRegistryImpl

        val output = Bundle()

        (controller.restoredState as Bundle?)?.let {
            output.putAll(it)
        }

        val components = controller.components as IterableMap

        // The iterator is registered with the map so that removals during iteration stay safe
        val iterator = MapIterator(components)

        components.iterators.put(iterator, false)

        while (iterator.hasNext()) {

            val entry = iterator.next() as Map.Entry<*, *>

            output.putBundle(
                entry.key as String,
                (entry.value as StateProvider).saveState()
            )
        }

        // When there is nothing to save, the caller's bundle is left without the key, and a later
        // restore then yields null.
        if (!output.isEmpty) {
            bundle.putBundle(
                "androidx.lifecycle.BundlableSavedStateRegistry.key",
                output
            )
        }
    }

    /**
     * The loop runs over a snapshot, so the set may change while it runs. Complete requests are
     * skipped, and so are requests whose status reads 6 under their own lock. Every other request
     * is cleared. If flag is false it is begun again right away; otherwise it is queued in the
     * pending list.
     */
    fun resumeAll() {

        for (request in CollectionUtils.getSnapshot(owner as Set<Request>)) {

            val singleRequest = request as SingleRequest

            if (singleRequest.isComplete()) continue

            val finished =
                synchronized(singleRequest.requestLock) {
                    singleRequest.status == 6
                }

            if (!finished) {

                singleRequest.clear()

                if (!flag) {

                    singleRequest.begin()

                } else {

                    (registry as MutableList<SingleRequest>)
                        .add(singleRequest)
                }
            }
        }
    }

    /**
     * flag is cleared before the loop. Each request that is neither complete nor running is begun,
     * and afterwards the pending list is emptied.
     */
    fun pauseAll() {

        this.flag = false

        for (request in CollectionUtils.getSnapshot(owner as Set<Request>)) {

            val singleRequest = request as SingleRequest

            if (!singleRequest.isComplete() && !singleRequest.isRunning()) {
                singleRequest.begin()
            }
        }

        (registry as MutableList<SingleRequest>).clear()
    }

    /**
     * The task gets h0(true) and is handed to source.a. source.g() follows only when flag is set,
     * and u uses the same ending on its error path.
     */
    override fun g(result: Any?) {

        val task = registry as jt

        task.h0(true)

        val source = owner as mt

        source.a(task)

        if (flag) {
            source.g()
        }
    }

    /**
     * Nothing happens unless flag is set. Clearing flag afterwards makes a repeated call a no-op
     * instead of a second unregisterReceiver.
     */
    fun unregister() {

        if (!flag) return

        val instrumentation =
            owner as Context

        instrumentation.unregisterReceiver(
            registry as PlaybackReceiver
        )

        this.flag = false
    }

    /**
     * Returns null when addCallback or registerLifecycle has not yet created the Q5.
     */
    fun getActivity(): Activity? {

        return synchronized(owner!!) {

            (registry as Q5?)?.s
        }
    }

    /**
     * Only the first call reports, and later calls return at once because flag stays true.
     * dispatchAdError synchronizes on the same instance, and re-entering that monitor is allowed.
     * For example, owner a "X" with code 3 gives the description "Error from: X, code: 3".
     */
    @Synchronized
    fun reportError(errorCode: Int) {

        if (flag) {
            return
        }

        flag = true

        val description =
            "Error from: ${(owner as lo).a}, code: $errorCode"

        val error =
            AdErrorInfo(
                errorCode,
                description,
                "undefined",
                null,
                null
            )

        dispatchAdError(error)
    }

    /**
     * Each partId becomes one qG that carries its position, the same registry, the flag and one pG
     * built once from owner and shared by all entries. For example, partIds [5, 9] add index 0
     * with 5, then index 1 with 9.
     */
    override fun k(
        primaryKey: Int,
        channel: zf,
        partIds: IntArray
    ): sw {

        val control =
            owner as zG

        val messages =
            pG(control)

        var index = 0

        val container =
            cw.p()

        while (true) {

            // Every entry of partIds is added in order. An empty partIds adds nothing.
            if (index >= partIds.size) break

            val partId = partIds[index]

            container.a(
                qG(
                    primaryKey,
                    channel,
                    index,
                    registry as tG,
                    partId,
                    this.flag,
                    messages
                )
            )

            index++
        }

        return container.g()
    }

    /**
     * The deque is created on first use under the owner lock, the same lock drainQueue uses.
     */
    fun enqueue(listener: Listener) {

        synchronized(owner!!) {

            if (registry == null) {
                registry = ArrayDeque<Listener>()
            }

            (registry as ArrayDeque<Listener>).add(listener)
        }
    }

    /**
     * Only one caller drains at a time, because flag is tested and set under the lock and any
     * other caller returns at once. Listeners run outside the lock, so they may enqueue more. flag
     * is cleared in the same locked block that finds the queue empty, so a listener added before
     * that point is still delivered by this loop. Each polled listener receives the same event
     * once.
     */
    fun drainQueue(event: ListenerEvent) {

        synchronized(owner!!) {

            if (registry == null || flag) return

            flag = true
        }

        while (true) {

            val listener: Listener?

            synchronized(owner!!) {

                listener =
                    (registry as ArrayDeque<Listener>).poll()

                if (listener == null) {
                    flag = false
                    return
                }
            }

            listener!!.onEvent(event)
        }
    }

    /**
     * This runs only when the F7.X3 flag is true. flag becomes true only after W2 returns. owner
     * is replaced before that call, so it holds the resolved interface even if W2 then throws. Od,
     * RemoteException and NullPointerException are logged through Nd.b, and any other exception
     * propagates.
     */
    fun loadClearcut(context: Context) {

        val flagValue = F7.X3

        val enabled =
            FlagRegistry.shared.values.read(flagValue) as Boolean

        if (!enabled) return

        try {

            // Any failure while resolving the binder is reported as Od
            val clearcut: l3_2? =
                try {

                    val binder =
                        Pd.I(context)
                            .b("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger")

                    // A binder that offers a local interface of type l3_2 is used directly.
                    // Otherwise the binder is wrapped in a new j3_2 under the same descriptor.
                    if (binder == null) {
                        null
                    } else {

                        (binder
                            .queryLocalInterface(
                                "com.google.android.gms.ads.clearcut.IClearcut"
                            ) as? l3_2)

                            ?: j3_2(
                                binder,
                                "com.google.android.gms.ads.clearcut.IClearcut",
                                0
                            )
                    }

                } catch (e: Exception) {

                    throw Od(e)
                }

            this.owner = clearcut

            val wrappedContext = WrappedContext(context)

            // A missing binder ends up as a NullPointerException here
            (owner as j3_2?)!!
                .W2(wrappedContext)

            flag = true

        } catch (e: Exception) {

            if (e !is Od && e !is RemoteException && e !is NullPointerException) {
                throw e
            }

            Nd.b("Cannot dynamite load clearcut")
        }
    }

    /**
     * Locks are taken in the order owner, then the tracker's u. removeCallback uses the same
     * order.
     */
    fun addCallback(callback: R5_2) {

        synchronized(owner!!) {

            if (registry == null) {
                registry = Q5()
            }

            val controller =
                registry as Q5

            synchronized(controller.u) {
                controller.x.add(callback)
            }
        }
    }

    /**
     * flag makes this run once per helper. A context that does not resolve to an Application is
     * logged and returns with flag still false, so a later call can retry. The tracker's A field
     * is checked and then set after registration, so callbacks are registered with the Application
     * at most once per tracker, and B is read from the F7.F0 flag at that point. If the context is
     * an Activity, it is passed to tracker.a at that time.
     */
    fun registerLifecycle(context: Context) {

        synchronized(owner!!) {

            if (flag) return

            val appContext =
                context.applicationContext ?: context

            val application =
                appContext as? Application

            if (application == null) {

                Nd.g(
                    "Can not cast Context to Application"
                )

                return
            }

            if (registry == null) {
                registry = Q5()
            }

            val tracker =
                registry as Q5

            if (!tracker.A) {

                application.registerActivityLifecycleCallbacks(
                    tracker
                )

                if (context is Activity) {
                    tracker.a(context)
                }

                tracker.t = application

                val timeout =
                    F7.F0

                tracker.B =
                    FlagRegistry.shared.values.read(timeout) as Long

                tracker.A = true
            }

            flag = true
        }
    }

    /**
     * The F7.p4 flag chooses code 3 when true and 1 when false. That code and the error are
     * wrapped together in an mo and sent through the Wd in registry.
     */
    @Synchronized
    fun dispatchAdError(error: AdErrorInfo) {

        val flagValue =
            F7.p4

        val propagate =
            FlagRegistry.shared.values.read(flagValue) as Boolean

        val targetCode =
            if (propagate) 3 else 1

        val channel =
            registry as Wd

        channel.d(
            mo(
                targetCode,
                error
            )
        )
    }

    /**
     * Does nothing when no tracker has been created yet.
     */
    fun removeCallback(callback: Mg) {

        synchronized(owner!!) {

            val tracker =
                registry as Q5? ?: return

            synchronized(tracker.u) {

                tracker.x.remove(callback)
            }
        }
    }

    /**
     * Only kind 9 adds the tracked request count and flag, read there as the paused state. owner
     * must be a set for that kind.
     */
    override fun toString(): String {

        return when (kind) {
            9 -> {
                super.toString() +
                        "{numRequests=${(owner as Set<*>).size}, isPaused=$flag}"
            }

            else -> super.toString()
        }
    }

    override fun u(error: Throwable) {

        val task =
            registry as jt

        if (task.j()) {

            task.c(error)

            task.h0(false)

            val source =
                owner as mt

            source.a(task)

            if (flag) {
                source.g()
            }
        }
    }
}
