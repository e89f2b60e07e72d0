/*
 * EventRouter is one class whose behaviour is chosen by the integer kind fixed at construction,
 * and the four Object slots hold different types for each kind. For media kinds (2 wraps a
 * concatenated source and one of its entries, 6 wraps a masked source), each load or DRM callback
 * first remaps the window index and period id and rebuilds the cached dispatchers in secondary and
 * tertiary when they differ, then forwards the event to one of them. Kind 9 runs callables one
 * after another on an executor by chaining each one onto the task last stored in secondary, while
 * holding the lock object in tertiary. Kind 8 posts an exception bundle and then blocks for up to
 * 500 time units until onEvent counts down the latch held in quaternary. The remaining methods
 * cache permission checks, walk a dependency graph, or evaluate statements against a repository.
 */
package app.runtime;

import app.adapters.CallableAdapter;
import app.analytics.EventLogger;
import app.analytics.EventReceiver;
import app.analytics.OriginEventLogger;
import app.callbacks.ResultCallback;
import app.codec.DataHolder;
import app.collection.ArrayBackedMap;
import app.collection.CompactMap;
import app.collection.LongKeyedArray;
import app.dispatch2.ConcatenatedSource;
import com.google.android.exoplayer2.Format;
import app.dispatch2.SourceEntry;
import app.drm.DrmEventDispatcher;
import app.drm.DrmEventListener;
import app.emoji.EmojiSpanRepo;
import app.logging.Logger;
import app.media.LoadData;
import app.media.LoadEventListener;
import app.media.LoadInfo;
import app.media.MaskedSource;
import app.media.MaskedTimeline;
import app.media.PeriodId;
import app.parts.PrimaryPart;
import app.parts.SecondaryPart;
import app.pool.ObjectPool;
import app.taskfactory.EventFactory;
import app.tasks.ListenerEvent;
import com.google.android.exoplayer2.util.Util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.E1_2;
import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.Z0_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f2_2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class EventRouter implements LoadEventListener, DrmEventListener, EventReceiver, EventLogger {
    /**
     * Created lazily by getInstance with kind 0, so it takes the default branch of the
     * constructor: only quaternary is set, to an empty ArrayDeque.
     */
    public static EventRouter instance;
    /**
     * Every switch in this class reads kind, and methods cast the slots to the types that one kind
     * stores, so a method called on a router of another kind throws ClassCastException or
     * NullPointerException.
     */
    public final int kind;
    // The roles of these slots depend on kind.
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Only kinds 1, 5 and 10 fill all four slots here; any other value, 0 included, leaves the
     * first three null. For kind 1, secondary is the dependency graph that visitDependency reads.
     */
    public EventRouter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.primary = new ObjectPool(10, 0);
                this.secondary = new ArrayBackedMap();
                this.tertiary = new ArrayList();
                this.quaternary = new HashSet();
                break;
            case 5:
                // The same DataHolder is kept in primary for evaluate and handed to the
                // repository, and the repository in tertiary is the one evaluate passes to f2_2.q.
                DataHolder dataHolder = new DataHolder((byte) 0, 26);
                this.primary = dataHolder;
                EmojiSpanRepo emojiRepo = new EmojiSpanRepo((EmojiSpanRepo) null, dataHolder);
                this.tertiary = emojiRepo;
                this.secondary = emojiRepo.derive();
                A1_2 holder = new A1_2(4);
                this.quaternary = holder;
                emojiRepo.assign("require", new e4_2(holder));
                e0_2 platform = e0_2.s;
                ((HashMap) holder.t).put("internal.platform", platform);
                emojiRepo.assign("runtime.counter", new com.google.android.gms.internal.measurement.h(0.0));
                break;
            case 10:
                this.primary = new CompactMap(0);
                this.secondary = new SparseArray<>();
                this.tertiary = new LongKeyedArray();
                this.quaternary = new CompactMap(0);
                break;
            default:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = new ArrayDeque();
                break;
        }
    }

    /**
     * Kind 9: secondary starts as an already completed task so the first enqueue has something to
     * chain onto, tertiary is the lock, and primary is the executor every link runs on. A task
     * built from this router is submitted to the executor at once.
     */
    public EventRouter(Executor executor) {
        this.kind = 9;
        this.secondary = EventFactory.completed(null);
        this.tertiary = new Object();
        this.quaternary = new ThreadLocal();
        this.primary = executor;
        executor.execute(new com.android.billingclient.api.i_2(this, 16));
    }

    /**
     * Kind 8: tertiary serializes logAppException, primary receives the bundles, and unit is the
     * time unit of the 500 wait.
     */
    public EventRouter(OriginEventLogger delegate, TimeUnit unit) {
        this.kind = 8;
        this.tertiary = new Object();
        this.primary = delegate;
        this.secondary = unit;
    }

    /**
     * The boolean is not read and all four slots stay null, so only methods that fill or
     * null-check their slot themselves, such as the permission checks and onEvent, work on this
     * instance.
     */
    public EventRouter(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Kind 6: both dispatchers start at window index 0 with a null period, so the first callback
     * with other values makes updateMediaPeriod rebuild them around the source's listener lists.
     */
    public EventRouter(MaskedSource source) {
        this.kind = 6;
        this.quaternary = source;
        this.secondary = new E1_2((CopyOnWriteArrayList) source.loadDispatcher.v, 0, null);
        this.tertiary = new DrmEventDispatcher(source.drmDispatcher.listeners, 0, null);
        this.primary = null;
    }

    /**
     * Kind 2: starts with the source's own dispatchers, and config supplies the uid,
     * firstWindowIndex and active period ids that updateWindow uses.
     */
    public EventRouter(ConcatenatedSource state, SourceEntry config) {
        this.kind = 2;
        this.quaternary = state;
        this.secondary = state.loadDispatcher;
        this.tertiary = state.drmDispatcher;
        this.primary = config;
    }

    /**
     * Kind 4 only stores the four parts; no method in this class reads them.
     */
    public EventRouter(PrimaryPart first, PrimaryPart second, SecondaryPart third, SecondaryPart fourth) {
        this.kind = 4;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
        this.quaternary = fourth;
    }

    /**
     * The static synchronized modifier and the inner block both lock EventRouter.class, so
     * concurrent first calls create only one instance.
     */
    public static synchronized EventRouter getInstance() {
        EventRouter router;
        synchronized (EventRouter.class) {
            router = instance;
            if (router == null) {
                router = new EventRouter(0);
                instance = router;
            }
        }
        return router;
    }

    @Override
    public void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        // Kind 2 drops the event when updateWindow returns false. Every other kind takes the
        // default path, which expects kind 6 slots with a MaskedSource in quaternary and passes
        // the data through adjustTimestamps.
        switch (this.kind) {
            case 2:
                if (updateWindow(windowIndex, mediaPeriodId)) {
                    ((E1_2) this.secondary).d(loadEventInfo, mediaLoadData);
                    return;
                }
                return;
            default:
                updateMediaPeriod(windowIndex, mediaPeriodId);
                ((E1_2) this.secondary).d(loadEventInfo, adjustTimestamps(mediaLoadData));
                return;
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        switch (this.kind) {
            case 2:
                if (updateWindow(windowIndex, mediaPeriodId)) {
                    ((E1_2) this.secondary).f(loadEventInfo, mediaLoadData);
                    return;
                }
                return;
            default:
                updateMediaPeriod(windowIndex, mediaPeriodId);
                ((E1_2) this.secondary).f(loadEventInfo, adjustTimestamps(mediaLoadData));
                return;
        }
    }

    @Override
    public void onLoadError(int windowIndex, PeriodId mediaPeriodId, Exception exception) {
        // The error is sent through the dispatcher in tertiary, after the same remapping as in the
        // load callbacks.
        switch (this.kind) {
            case 2:
                if (updateWindow(windowIndex, mediaPeriodId)) {
                    ((DrmEventDispatcher) this.tertiary).notifyLoadError(exception);
                    return;
                }
                return;
            default:
                updateMediaPeriod(windowIndex, mediaPeriodId);
                ((DrmEventDispatcher) this.tertiary).notifyLoadError(exception);
                return;
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, int count) {
        // The count goes to the dispatcher in tertiary, as in onLoadError.
        switch (this.kind) {
            case 2:
                if (updateWindow(windowIndex, mediaPeriodId)) {
                    ((DrmEventDispatcher) this.tertiary).notifyUpstreamDiscarded(count);
                    return;
                }
                return;
            default:
                updateMediaPeriod(windowIndex, mediaPeriodId);
                ((DrmEventDispatcher) this.tertiary).notifyUpstreamDiscarded(count);
                return;
        }
    }

    @Override
    public void onDrmSessionAcquired(int windowIndex, PeriodId mediaPeriodId) {
        switch (this.kind) {
            case 2:
                if (updateWindow(windowIndex, mediaPeriodId)) {
                    ((DrmEventDispatcher) this.tertiary).notifySessionAcquired();
                    return;
                }
                return;
            default:
                updateMediaPeriod(windowIndex, mediaPeriodId);
                ((DrmEventDispatcher) this.tertiary).notifySessionAcquired();
                return;
        }
    }

    @Override
    public void onDrmSessionReleased(int windowIndex, PeriodId mediaPeriodId) {
        switch (this.kind) {
            case 2:
                if (updateWindow(windowIndex, mediaPeriodId)) {
                    ((DrmEventDispatcher) this.tertiary).notifySessionReleased();
                    return;
                }
                return;
            default:
                updateMediaPeriod(windowIndex, mediaPeriodId);
                ((DrmEventDispatcher) this.tertiary).notifySessionReleased();
                return;
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException exception, boolean wasCanceled) {
        switch (this.kind) {
            case 2:
                if (updateWindow(windowIndex, mediaPeriodId)) {
                    ((E1_2) this.secondary).e(loadEventInfo, mediaLoadData, exception, wasCanceled);
                    return;
                }
                return;
            default:
                updateMediaPeriod(windowIndex, mediaPeriodId);
                ((E1_2) this.secondary).e(loadEventInfo, adjustTimestamps(mediaLoadData), exception, wasCanceled);
                return;
        }
    }

    // Depth-first topological visit; fails when a cycle is found.
    public void visitDependency(Object node, ArrayList visited, HashSet inProgress) {
        // Nodes in visited are finished, so a repeated dependency is skipped and each node is
        // added once. A node met again while still in inProgress lies on the current path: for A
        // depending on B and B depending on A, the visit goes A, then B, finds A in progress and
        // throws.
        if (visited.contains(node)) return;
        if (inProgress.contains(node)) throw new RuntimeException("This graph contains cyclic dependencies");
        inProgress.add(node);
        ArrayBackedMap graph = (ArrayBackedMap) this.secondary;
        ArrayList dependencies = (ArrayList) graph.getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visitDependency(dependencies.get(i), visited, inProgress);
            }
        }
        inProgress.remove(node);
        // Adding the node only after its dependencies are done puts each dependency ahead of its
        // dependents in visited; for A depending on B, visited ends as [B, A].
        visited.add(node);
    }

    public boolean hasNetworkStatePermission(Context context) {
        // The result is cached in tertiary after the first check, so later calls reuse it even
        // when given another context. A value of 0 is PackageManager.PERMISSION_GRANTED.
        Boolean permission = (Boolean) this.tertiary;
        if (permission == null) {
            permission = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
            this.tertiary = permission;
        }
        // Level 3 is Log.DEBUG, so the missing-permission hint is written only when debug logging
        // is enabled for that tag.
        if (!permission.booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return permission.booleanValue();
    }

    @Override
    public void onEvent(Bundle bundle, String name) {
        // The latch is non-null only while logAppException is waiting. Events named anything other
        // than "_ae", and any event arriving outside that window, are ignored.
        CountDownLatch latch = (CountDownLatch) this.quaternary;
        if (latch == null) return;
        if ("_ae".equals(name)) {
            latch.countDown();
        }
    }

    public boolean hasWakeLockPermission(Context context) {
        // Cached separately in secondary, so this check and the network-state check never share a
        // result.
        Boolean permission = (Boolean) this.secondary;
        if (permission == null) {
            permission = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
            this.secondary = permission;
        }
        if (!permission.booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return permission.booleanValue();
    }

    @Override
    public void onLoadCompletedAlt(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        // Same routing as onLoadStarted, but the event goes to c on the load dispatcher.
        switch (this.kind) {
            case 2:
                if (updateWindow(windowIndex, mediaPeriodId)) {
                    ((E1_2) this.secondary).c(loadEventInfo, mediaLoadData);
                    return;
                }
                return;
            default:
                updateMediaPeriod(windowIndex, mediaPeriodId);
                ((E1_2) this.secondary).c(loadEventInfo, adjustTimestamps(mediaLoadData));
                return;
        }
    }

    // Maps the period into this source's window space; false when the period is not active.
    public boolean updateWindow(int windowIndex, PeriodId mediaPeriodId) {
        // Nothing is forwarded when the period's sequence number is not among the entry's active
        // periods. A null period skips that check and is still forwarded, with a null id.
        SourceEntry config = (SourceEntry) this.primary;
        PeriodId adjustedId = null;
        if (mediaPeriodId != null) {
            int j = 0;
            while (j < config.activePeriodIds.size()) {
                if (((PeriodId) config.activePeriodIds.get(j)).sequenceNumber == mediaPeriodId.sequenceNumber) {
                    // The period uid is wrapped as a pair of (entry uid, original uid), so
                    // listeners of the combined source can tell which entry the period belongs to.
                    adjustedId = mediaPeriodId.withPeriodUid(Pair.create(config.uid, mediaPeriodId.periodUid));
                    break;
                }
                j++;
            }
            if (adjustedId == null) {
                return false;
            }
        }
        // Window indices are local to the entry. For firstWindowIndex 3 and windowIndex 2, the
        // event is reported for window 5.
        int resolvedIndex = config.firstWindowIndex + windowIndex;
        E1_2 windowInfo = (E1_2) this.secondary;
        // A new dispatcher is built only when the index or id changes. It shares the listener list
        // of the holder's dispatcher, so listeners registered on the combined source receive the
        // event.
        if (windowInfo.t != resolvedIndex || !Util.areEqual((PeriodId) windowInfo.u, adjustedId)) {
            ConcatenatedSource holder = (ConcatenatedSource) this.quaternary;
            E1_2 sourceInfo = holder.loadDispatcher;
            this.secondary = new E1_2((CopyOnWriteArrayList) sourceInfo.v, resolvedIndex, adjustedId);
        }
        DrmEventDispatcher eventInfo = (DrmEventDispatcher) this.tertiary;
        if (eventInfo.windowIndex != resolvedIndex || !Util.areEqual(eventInfo.mediaPeriodId, adjustedId)) {
            ConcatenatedSource holder = (ConcatenatedSource) this.quaternary;
            DrmEventDispatcher sourceEvent = holder.drmDispatcher;
            this.tertiary = new DrmEventDispatcher(sourceEvent.listeners, resolvedIndex, adjustedId);
        }
        return true;
    }

    /**
     * Unlike updateWindow, this never rejects an event: every period is forwarded, and only the
     * timeline's internal period uid is replaced, by the external placeholder uid.
     */
    public void updateMediaPeriod(int windowIndex, PeriodId mediaPeriodId) {
        MaskedSource source = (MaskedSource) this.quaternary;
        PeriodId adjustedId = null;
        if (mediaPeriodId != null) {
            // The getClass calls ignore their result; they throw NullPointerException when
            // quaternary holds no source.
            source.getClass();
            Void voidPrimary = (Void) this.primary;
            Object mediaId = source.timeline.internalPeriodUid;
            Object periodUid = mediaPeriodId.periodUid;
            if (mediaId != null && mediaId.equals(periodUid)) {
                periodUid = MaskedTimeline.EXTERNAL_PERIOD_UID;
            }
            adjustedId = mediaPeriodId.withPeriodUid(periodUid);
        }
        source.getClass();
        E1_2 windowInfo = (E1_2) this.secondary;
        // As in updateWindow, both dispatchers are replaced only when the window index or the
        // period id changes, and the new ones reuse the source's listener lists.
        if (windowInfo.t != windowIndex || !Util.areEqual((PeriodId) windowInfo.u, adjustedId)) {
            this.secondary = new E1_2((CopyOnWriteArrayList) source.loadDispatcher.v, windowIndex, adjustedId);
        }
        DrmEventDispatcher eventInfo = (DrmEventDispatcher) this.tertiary;
        if (eventInfo.windowIndex != windowIndex || !Util.areEqual(eventInfo.mediaPeriodId, adjustedId)) {
            this.tertiary = new DrmEventDispatcher(source.drmDispatcher.listeners, windowIndex, adjustedId);
        }
    }

    /**
     * A new LoadData carrying the other fields is built only when start or end differ from the
     * input's fields; otherwise the input instance itself is returned.
     */
    public LoadData adjustTimestamps(LoadData mediaLoadData) {
        long start = mediaLoadData.startMs;
        MaskedSource source = (MaskedSource) this.quaternary;
        source.getClass();
        source.getClass();
        long startAgain = mediaLoadData.startMs;
        long end = mediaLoadData.endMs;
        if (start != startAgain || end != mediaLoadData.endMs) {
            int reason = mediaLoadData.selectionReason;
            Object data = mediaLoadData.selectionData;
            int type = mediaLoadData.dataType;
            int priority = mediaLoadData.trackType;
            Format format = mediaLoadData.format;
            return new LoadData(type, priority, format, reason, data, start, end);
        }
        return mediaLoadData;
    }

    @Override
    public void onUpstreamData(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
        // Same routing as onLoadStarted, but the event goes to b on the load dispatcher.
        switch (this.kind) {
            case 2:
                if (updateWindow(windowIndex, mediaPeriodId)) {
                    ((E1_2) this.secondary).b(mediaLoadData);
                    return;
                }
                return;
            default:
                updateMediaPeriod(windowIndex, mediaPeriodId);
                ((E1_2) this.secondary).b(adjustTimestamps(mediaLoadData));
                return;
        }
    }

    @Override
    public void onDrmKeysLoaded(int windowIndex, PeriodId mediaPeriodId) {
        // Forwarded to the dispatcher in tertiary, after the same remapping as the other DRM
        // callbacks.
        switch (this.kind) {
            case 2:
                if (updateWindow(windowIndex, mediaPeriodId)) {
                    ((DrmEventDispatcher) this.tertiary).notifyKeysLoaded();
                    return;
                }
                return;
            default:
                updateMediaPeriod(windowIndex, mediaPeriodId);
                ((DrmEventDispatcher) this.tertiary).notifyKeysLoaded();
                return;
        }
    }

    public ListenerEvent enqueueTask(Callable callable) {
        // Holding the lock makes reading and replacing secondary one step, so tasks chain in call
        // order even across threads. The caller gets the task that runs the callable, while
        // secondary becomes a continuation after it, and the next call chains onto that
        // continuation.
        synchronized (this.tertiary) {
            ListenerEvent task = ((ListenerEvent) this.secondary).chain((Executor) this.primary, new CallableAdapter(callable, 28));
            ResultCallback continuation = new ResultCallback(6);
            this.secondary = task.chain((Executor) this.primary, continuation);
            return task;
        }
    }

    public ListenerEvent enqueueTaskAsync(Callable callable) {
        synchronized (this.tertiary) {
            // Identical to enqueueTask except that the callable is linked with chainAsync instead
            // of chain.
            ListenerEvent task = ((ListenerEvent) this.secondary).chainAsync((Executor) this.primary, new CallableAdapter(callable, 28));
            ResultCallback continuation = new ResultCallback(6);
            this.secondary = task.chain((Executor) this.primary, continuation);
            return task;
        }
    }

    @Override
    public void onLoadDiscarded(int windowIndex, PeriodId mediaPeriodId) {
        // Forwarded to the dispatcher in tertiary, after the same remapping as the other DRM
        // callbacks.
        switch (this.kind) {
            case 2:
                if (updateWindow(windowIndex, mediaPeriodId)) {
                    ((DrmEventDispatcher) this.tertiary).notifyLoadDiscarded();
                    return;
                }
                return;
            default:
                updateMediaPeriod(windowIndex, mediaPeriodId);
                ((DrmEventDispatcher) this.tertiary).notifyLoadDiscarded();
                return;
        }
    }

    public com.google.android.gms.internal.measurement.o_2 evaluate(EmojiSpanRepo repo, Z0_2... statements) {
        // With no statements, the starting value o_2.i is returned unchanged. Otherwise only the
        // last statement's result is returned.
        com.google.android.gms.internal.measurement.o_2 result = com.google.android.gms.internal.measurement.o_2.i;
        for (Z0_2 statement : statements) {
            result = f2_2.d(statement);
            f2_2.q((EmojiSpanRepo) this.tertiary);
            // Only results of type p_2 or n_2 go through the DataHolder in primary, so this method
            // needs a kind 5 router.
            if (result instanceof com.google.android.gms.internal.measurement.p_2 || (result instanceof com.google.android.gms.internal.measurement.n_2)) {
                result = ((DataHolder) this.primary).evaluate(repo, result);
            }
        }
        return result;
    }

    @Override
    public void logAppException(Bundle bundle) {
        // Locking tertiary lets only one exception be posted and awaited at a time, so two calls
        // cannot overwrite each other's latch.
        synchronized (this.tertiary) {
            Logger logger = Logger.instance;
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle);
            // The latch is set before the bundle is posted, so an "_ae" callback that reaches
            // onEvent during the post itself still finds a latch to count down.
            this.quaternary = new CountDownLatch(1);
            ((OriginEventLogger) this.primary).p(bundle);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                // The wait is bounded at 500 units of the stored TimeUnit. On timeout a warning is
                // logged and the method returns normally.
                if (((CountDownLatch) this.quaternary).await(500, (TimeUnit) this.secondary)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Clearing the latch makes onEvent ignore any "_ae" callback that arrives after the
            // wait has ended.
            this.quaternary = null;
        }
    }
}
