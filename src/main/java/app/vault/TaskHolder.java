/*
 * Holds two untyped slots, primary and secondary, whose contents are fixed by the constructor used
 * and by kind; every interface method reads them back through fixed casts, so a method called on
 * an instance built for another role fails with a ClassCastException. Roles in the code include a
 * billing purchase-params builder over a SkuDetails list, Room helpers that query and insert
 * inside transactions, a reference-counted per-key lock registry with a reuse pool, a codec
 * adapter factory, a program-stream timestamp seeker sharing an adjuster and a scratch buffer, and
 * callbacks for crash reports, app-set info, offline pings and rule evaluation.
 */
package app.vault;

import app.task.AppHost;

import app.ads.PurchaseParams;

import app.dispatch2.Connection;
import app.dispatch2.DispatchTask;

import app.media.AdLogger;
import app.media.MediaLoader;
import app.media.MediaRegistry;
import app.media.PingScheduler;
import app.media.TaskCallable;

import appset.AppSetStore;
import appset.ServiceConfig;

import appsetapi.AppSetInfoClient;

import billing.UpdateParams;

import bits.IntReader;

import callbacks.TaskContinuation;

import codec.CodecAdapter;

import common.Availability;
import common.ConnectionStatus;

import connection.ConnectionFailedListener;

import crash.CrashController;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import emoji.EditableFactory;
import emoji.EmojiWatcher;

import extractor.TimestampSeeker;
import extractor.UpdateParamsBuilder;

import handlers.StringHandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.widget.EditText;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.util.Preconditions;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.TraceUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.android.gms.internal.ads.AE;
import com.google.android.gms.internal.ads.Cg;
import com.google.android.gms.internal.ads.E1_2;
import com.google.android.gms.internal.ads.Ee;
import com.google.android.gms.internal.ads.G8;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.Lm;
import com.google.android.gms.internal.ads.Ma;
import com.google.android.gms.internal.ads.Mm;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.Ps;
import com.google.android.gms.internal.ads.U0_2;
import com.google.android.gms.internal.ads.Va;
import com.google.android.gms.internal.ads.Wd;
import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.gn;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.internal.ads.lj;
import com.google.android.gms.internal.ads.m5_2;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.rx;
import com.google.android.gms.internal.ads.up;
import com.google.android.gms.internal.ads.ze;
import com.google.android.gms.internal.ads.zm;
import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.measurement.o_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import app.backup.CacheKey;
import prefs.InsertAdapter;

import script.EvalScope;

import support.LockEntry;
import support.LockPool;
import support.ValueHolder;

import taskutil.TaskFactory;

import tasks.SuccessContinuation;
import tasks.TaskExecutors;
import tasks.TaskResult;

import wrapper.ObjectWrapper;
import wrapper.Wrapped;

/**
 * Implements many unrelated callback interfaces at once; which of them make sense for an instance
 * depends on what its constructor stored in the two slots.
 */
public final class TaskHolder implements Id, TimestampSeeker, MediaCodecAdapter.Factory, ConnectionFailedListener, StringHandler, l5_2, rx, cj, Ps, AppSetInfoClient, SuccessContinuation {
    // Selects which role this instance plays; the meaning of primary/secondary depends on it.
    public final int kind;
    /**
     * First slot: a map, list, database, context, adjuster, supplier or other object chosen by the
     * constructor, read back with casts.
     */
    public Object primary;
    /**
     * Second slot, usually a helper built from or paired with primary, such as an insertion
     * adapter, lock pool, watcher or scratch buffer.
     */
    public Object secondary;

    /**
     * kind alone picks which containers are created; any kind other than 23, 24, 26 or 27 takes
     * the default branch.
     */
    public TaskHolder(byte marker, int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                this.primary = AE.b;
                return;
            case 24:
                // TreeMap keeps integer keys sorted, which is the order applyRules walks its rules
                // in when its maps come from here.
                this.primary = new TreeMap<>();
                this.secondary = new TreeMap<>();
                return;
            case 26:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            case 27:
                // Kind 27 pairs a key-to-LockEntry map with a LockPool, the shape releaseLock
                // casts to.
                this.primary = new HashMap();
                this.secondary = new LockPool(17);
                return;
            default:
                // In the default branch secondary is built around the same gn instance that goes
                // into primary, so both slots reach one shared object.
                gn pool = new gn(16);
                this.primary = pool;
                this.secondary = new il(pool, 22);
                return;
        }
    }

    /**
     * Leaves both slots null; primary and secondary must be assigned before any method that reads
     * them is called.
     */
    public TaskHolder(char marker, int kind) {
        this.kind = kind;
    }

    /**
     * Kind 4 holds two DispatchTask objects of the same size that differ only in their second
     * argument.
     */
    public TaskHolder(int size) {
        this.kind = 4;
        this.primary = new DispatchTask(size, 1);
        this.secondary = new DispatchTask(size, 2);
    }

    /**
     * Argument order is crossed: second lands in secondary and first in primary; the boolean has
     * no effect on the result.
     */
    public TaskHolder(int kind, Object second, Object first, boolean flag) {
        this.kind = kind;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Kind 28 keeps just the context; every other kind builds a ServiceConfig and shares one
     * process-wide AppSetStore.
     */
    public TaskHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 28:
                this.primary = context;
                this.secondary = null;
                return;
            default:
                Availability availability = Availability.INSTANCE;
                this.primary = new ServiceConfig(context, availability);
                AppSetStore store;
                // Locking on the class makes creation of the AppSetStore singleton happen once
                // even when several threads construct holders together; the application context
                // keeps the singleton from holding on to an activity.
                synchronized (AppSetStore.class) {
                    if (AppSetStore.instance == null) {
                        AppSetStore.instance = new AppSetStore(context.getApplicationContext(), 0);
                    }
                    store = AppSetStore.instance;
                }
                this.secondary = store;
                return;
        }
    }

    /**
     * Kind 21 pairs the caller's CryptoInfo with a new encryption Pattern whose encrypt and skip
     * block counts start at zero.
     */
    public TaskHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 21;
        this.primary = cryptoInfo;
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Kind 6 attaches an EmojiWatcher to the EditText and keeps it in secondary, then installs the
     * shared EditableFactory on the field.
     */
    public TaskHolder(EditText editText) {
        this.kind = 6;
        this.primary = editText;
        EmojiWatcher watcher = new EmojiWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked locking: the outer test skips the lock once the factory exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (EditableFactory.instance == null) {
            synchronized (EditableFactory.LOCK) {
                if (EditableFactory.instance == null) {
                    EditableFactory factory = new EditableFactory();
                    try {
                        // Looks the class up by name without initialising it; if the lookup
                        // throws, watcherClass stays unset and the factory is still stored and
                        // installed.
                        EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // the watcher class is optional
                    }
                    EditableFactory.instance = factory;
                }
            }
        }
        // Runs for every instance, so each EditText set up this way shares the single factory
        // instance.
        editText.setEditableFactory(EditableFactory.instance);
    }

    /**
     * Kind 12 keeps g8 in primary and the Drawable unwrapped from g8.f() in secondary; secondary
     * stays null when f returns null or throws.
     */
    public TaskHolder(G8 g8) {
        this.kind = 12;
        this.primary = g8;
        Drawable drawable = null;
        try {
            Wrapped wrappedDrawable = g8.f();
            if (wrappedDrawable != null) {
                drawable = (Drawable) ObjectWrapper.unwrap(wrappedDrawable);
            }
        } catch (RemoteException e) {
            Nd.e("", e);
        }
        this.secondary = drawable;
        // The calls a, c, g and d each sit in their own try block, so a RemoteException from one
        // is caught and the later calls still run.
        try {
            g8.a();
        } catch (RemoteException e) {
            Nd.e("", e);
        }
        try {
            ((G8) this.primary).c();
        } catch (RemoteException e) {
            Nd.e("", e);
        }
        try {
            ((G8) this.primary).g();
        } catch (RemoteException e) {
            Nd.e("", e);
        }
        try {
            ((G8) this.primary).d();
        } catch (RemoteException e) {
            Nd.e("", e);
        }
    }

    public TaskHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 5 collects key=value strings for toString; obj must be non-null because toString reads
     * its class name.
     */
    public TaskHolder(Object obj) {
        this.kind = 5;
        Objects.requireNonNull(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * Kind 2 gets an InsertAdapter built with 1 and every other kind one built with 7; both work
     * on the database kept in primary.
     */
    public TaskHolder(RoomDatabase roomDatabase, int kind) {
        this.kind = kind;
        this.primary = roomDatabase;
        switch (kind) {
            case 2:
                this.secondary = new InsertAdapter(roomDatabase, 1);
                return;
            default:
                this.secondary = new InsertAdapter(roomDatabase, 7);
                return;
        }
    }

    /**
     * Kind 3 backs the timestamp seeker: the adjuster converts raw clock references and the
     * ParsableByteArray is a scratch buffer reused across searches.
     */
    public TaskHolder(TimestampAdjuster adjuster) {
        this.kind = 3;
        this.primary = adjuster;
        this.secondary = new ParsableByteArray();
    }

    private final void ignoreError(Throwable error) {}

    /**
     * Appends one key=value entry to the list in primary; String.valueOf turns a null value into
     * the text null instead of throwing.
     */
    public void add(String key, Object value) {
        String entry = key + "=" + String.valueOf(value);
        ((ArrayList) this.primary).add(entry);
    }

    /**
     * Validates the SKU list in primary, then fills a new PurchaseParams with a copy of it and
     * empty update fields; the builder in secondary only decides whether missing purchase
     * information is allowed.
     */
    public PurchaseParams build() {
        ArrayList skuList = (ArrayList) this.primary;
        int hasSkus;
        // A null or empty list counts as having no SKUs and is rejected just below.
        if (skuList != null && !skuList.isEmpty()) {
            hasSkus = 1;
        } else {
            hasSkus = 0;
        }
        if (hasSkus == 0) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (hasSkus == 0) {
            throw null;
        }
        // A null element anywhere is rejected before the consistency checks dereference elements.
        if (((ArrayList) this.primary).contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        // Consistency checks run only for two or more SKUs; a single SKU passes them trivially.
        if (((ArrayList) this.primary).size() > 1) {
            SkuDetails first = (SkuDetails) ((ArrayList) this.primary).get(0);
            String type = first.getType();
            ArrayList typeList = (ArrayList) this.primary;
            int typeCount = typeList.size();
            for (int index = 0; index < typeCount; index++) {
                SkuDetails details = (SkuDetails) typeList.get(index);
                // The first SKU's type is the reference, and a pair passes when either side is
                // play_pass_subs; example: [subs, inapp] throws at index 1, while [play_pass_subs,
                // inapp] passes because the reference type is exempt.
                if (!type.equals("play_pass_subs") && !details.getType().equals("play_pass_subs") && !type.equals(details.getType())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            // The package-name check uses the same play_pass_subs exemption and compares each
            // SKU's JSON packageName with the first one's.
            String packageName = first.json.optString("packageName");
            ArrayList packageList = (ArrayList) this.primary;
            int packageCount = packageList.size();
            for (int index = 0; index < packageCount; index++) {
                SkuDetails details = (SkuDetails) packageList.get(index);
                if (!type.equals("play_pass_subs") && !details.getType().equals("play_pass_subs")
                        && !packageName.equals(details.json.optString("packageName"))) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        PurchaseParams params = new PurchaseParams();
        // hasPackageName is true when the first SKU's JSON carries a packageName that is not
        // empty.
        params.hasPackageName = hasSkus != 0 && !((SkuDetails) ((ArrayList) this.primary).get(0)).json.optString("packageName").isEmpty();
        params.accountId = null;
        params.profileId = null;
        UpdateParamsBuilder updateBuilder = (UpdateParamsBuilder) this.secondary;
        int hasOldPurchase;
        // Both isEmpty calls receive null, so hasOldPurchase comes out 0 and hasExternalId comes
        // out false.
        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            hasOldPurchase = 0;
        } else {
            hasOldPurchase = 1;
        }
        boolean hasExternalId = !TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && hasExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // With no purchase information present, the build succeeds only when the builder in
        // secondary has purchaseInfoOptional set; otherwise it throws here.
        if (!updateBuilder.purchaseInfoOptional && hasOldPurchase == 0 && !hasExternalId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        UpdateParams updateParams = new UpdateParams(0);
        updateParams.oldPurchaseToken = null;
        updateParams.replaceMode = 0;
        updateParams.originalTransactionId = null;
        params.updateParams = updateParams;
        ArrayList copySource = (ArrayList) this.primary;
        // The SKU list is copied, so later changes to primary do not alter the params already
        // returned.
        params.skuDetails = copySource != null ? new ArrayList<>(copySource) : new ArrayList<>();
        params.personalized = false;
        ImmutableList emptyList = ImmutableList.of();
        params.productDetailsList = ImmutableList.of();
        return params;
    }

    /**
     * Returns null both when no row has the key and when the matching row's long_value is NULL;
     * only the first row is read.
     */
    public Long getLongPreference(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        RoomDatabase database = (RoomDatabase) this.primary;
        // Throws when called on the main thread unless the database allows main-thread queries, so
        // callers must run this on a background thread.
        database.assertNotMainThread();
        Long value = null;
        Cursor cursor = database.query(query, null);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    value = Long.valueOf(cursor.getLong(0));
                }
            }
            return value;
        } finally {
            // Closing the cursor and releasing the query in finally returns the query to Room's
            // pool even when reading throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts one entry through the adapter in secondary inside a transaction owned by this call.
     */
    public void insertPreference(CacheKey cacheKey) {
        RoomDatabase database = (RoomDatabase) this.primary;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((EntityInsertionAdapter<Object>) this.secondary).insert(cacheKey);
            // Marking success before endTransaction is what commits; if insert throws, this is
            // skipped and endTransaction rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 0, the vault's DAO: inserts every image in one transaction.
     */
    public void insertAll(List<ImageEntity> images) {
        RoomDatabase database = (RoomDatabase) this.primary;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((EntityInsertionAdapter<Object>) this.secondary).insert(images);
            // If any insert throws, this line is skipped and endTransaction rolls back the whole
            // batch, so none of the images are kept.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Drops one holder of the key's lock and unlocks it; the key must be mapped and its entry must
     * have at least one holder, otherwise this throws.
     */
    public void releaseLock(String key) {
        LockEntry entry;
        // The map and holder count change while this object's monitor is held; the unlock itself
        // runs after the monitor is released.
        synchronized (this) {
            Object found = ((HashMap) this.primary).get(key);
            Preconditions.checkNotNull(found);
            entry = (LockEntry) found;
            int holders = entry.holders;
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key + ", interestedThreads: " + entry.holders);
            }
            // Example: holders 2 becomes 1 and the entry stays mapped; holders 1 becomes 0, so the
            // entry is removed and offered back to the pool.
            int remaining = holders - 1;
            entry.holders = remaining;
            if (remaining == 0) {
                LockEntry removed = (LockEntry) ((HashMap) this.primary).remove(key);
                // Removal must return the same entry that was counted down; any other object means
                // the map and the count disagree.
                if (!removed.equals(entry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + key);
                }
                LockPool pool = (LockPool) this.secondary;
                // The pool keeps at most 10 spare entries; once it holds 10, the removed entry is
                // dropped instead of recycled.
                synchronized (((ArrayDeque) pool.t)) {
                    if (((ArrayDeque) pool.t).size() < 10) {
                        ((ArrayDeque) pool.t).offer(removed);
                    }
                }
            }
        }
        // The entry reference was captured inside the lock, so it stays usable here even after
        // removal from the map.
        entry.lock.unlock();
    }

    /**
     * Builds a new ze from primary's fields and the result of secondary's own b_3, passing primary
     * in twice: once directly and once wrapped in an up.
     */
    @Override
    public m5_2 b_3() {
        Ee ee = (Ee) this.primary;
        // getClass() here only forces a NullPointerException when primary is null, before any
        // field is read.
        ee.getClass();
        m5_2 source = ((l5_2) this.secondary).b_3();
        up up = new up(ee, 19);
        int id = ee.J;
        Context context = ee.u;
        return new ze(context, source, ee.I, id, ee, up);
    }

    /**
     * With non-null settings, prepares the crash controller held in the callable's ValueHolder,
     * starts its report sender on the executor in primary and completes reportsSent; a null
     * argument only logs a warning, and both paths return a task made from a null result.
     */
    @Override
    public TaskResult then(Object obj) {
        if (obj == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports");
        } else {
            TaskCallable taskCallable = (TaskCallable) this.secondary;
            CrashController.prepare((CrashController) ((ValueHolder) taskCallable.second).value);
            ValueHolder holder = (ValueHolder) taskCallable.second;
            CrashController controller = (CrashController) holder.value;
            Executor executor = (Executor) this.primary;
            controller.reportSender.start(executor);
            controller.reportsSent.complete(null);
        }
        return TaskFactory.forResult(null);
    }

    /**
     * Fetches info through the ServiceConfig in primary and chains a TaskContinuation built with
     * this holder, run on the main executor.
     */
    @Override
    public TaskResult getAppSetInfo() {
        TaskResult task = ((ServiceConfig) this.primary).fetchInfo();
        TaskContinuation continuation = new TaskContinuation(this, 8);
        return task.continueWithTask(TaskExecutors.MAIN, continuation);
    }

    /**
     * Creates a codec by name, wraps it with the handler threads from the suppliers in primary and
     * secondary, then configures it; each supplier's get is called once per adapter.
     */
    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo = configuration.codecInfo;
        MediaCodec codec = null;
        CodecAdapter adapter = null;

        String name = codecInfo.name;
        try {
            String section = "createCodec:" + name;
            TraceUtil.beginSection(section);
            codec = MediaCodec.createByCodecName(name);
            adapter = new CodecAdapter(codec, ((Supplier<HandlerThread>) this.primary).get(),
                    ((Supplier<HandlerThread>) this.secondary).get(), false);
            // The trace section closes before configuration, so the createCodec section covers
            // codec creation and wrapping only.
            TraceUtil.endSection();
            CodecAdapter.configure(adapter, configuration.mediaFormat, configuration.surface,
                    configuration.crypto);

        } catch (Exception e) {
            // On failure the adapter is released if it was built, otherwise the bare codec if it
            // was created, and the exception is rethrown either way.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
        return adapter;
    }

    /**
     * Kind 14 treats obj as a string and passes it with primary and cg's fields to cg.y.b, sending
     * the result to cg.z; every other kind sets C on the zm argument and passes primary to lm.u.d.
     */
    @Override
    public void g(Object obj) {
        String str;
        switch (this.kind) {
            case 14:
                str = (String) obj;
                Cg cg = (Cg) this.secondary;
                os output = cg.z;
                ds details = cg.x;
                List list = details.d;
                output.a(cg.y.b(cg.w, details, false, (String) this.primary, str, list));
                return;
            default:
                zm entry = (zm) obj;
                entry.C = true;
                Lm lm = (Lm) this.secondary;
                str = (String) this.primary;
                lm.u.d(str);
                return;
        }
    }

    /**
     * Resets the scratch buffer to an empty array so no bytes from the previous search stay
     * readable after a seek.
     */
    @Override
    public void onSeekFinished() {
        byte[] empty = Util.EMPTY_BYTE_ARRAY;
        ParsableByteArray buffer = (ParsableByteArray) this.secondary;
        buffer.getClass();
        buffer.reset(empty, empty.length);
    }

    /**
     * Scans a window ahead of the input position for pack headers, converts each pack's clock
     * reference through the adjuster, and reports whether the target lies before, inside or after
     * that window for the binary search.
     */
    @Override
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp)
            throws IOException {
        long inputPosition = input.getPosition();
        // The window is the smaller of 20000 bytes and what is left; example: position 95000 in a
        // 100000-byte input gives a 5000-byte window.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - inputPosition);
        ParsableByteArray buffer = (ParsableByteArray) this.secondary;
        buffer.reset(bytesToSearch);
        // peekFully reads without advancing the input, so the scan leaves the input's read
        // position unchanged.
        input.peekFully(buffer.getData(), 0, bytesToSearch, false);
        // The two offsets are positions inside the buffer; adding inputPosition turns them into
        // input positions.
        int lastPackEnd = -1;
        int lastPackStart = -1;
        // This value marks that no timestamp has been seen yet and is what later checks compare
        // against.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.getData();
            // 442 is the pack start code
            if (IntReader.readInt(buffer.getPosition(), data) != 442) {
                // No pack start code at this byte, so the scan slides forward by one byte and
                // tries again.
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            // When the value read after the start code equals the sentinel, the pack yields no
            // timestamp and is only skipped.
            long clockReference = U0_2.c(buffer);
            if (clockReference != -9223372036854775807L) {
                long timestamp = ((TimestampAdjuster) this.primary).adjustTsTimestamp(clockReference);
                // Overshoot: if this is the first timestamp in the window, the whole window lies
                // past the target; otherwise the target falls in the previous pack, whose recorded
                // start is returned.
                if (timestamp > targetTimestamp) {
                    return lastTimestamp == -9223372036854775807L ? BinarySearchSeeker.TimestampSearchResult.overestimatedResult(timestamp, inputPosition)
                            : BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + lastPackStart);
                }
                // A timestamp within 100000 below the target counts as found; example: target
                // 500000 and timestamp 450000 give 550000, which exceeds the target, so this
                // pack's position is returned.
                if (100000L + timestamp > targetTimestamp) {
                    long packStart = inputPosition + buffer.getPosition();
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(packStart);
                }
                lastPackStart = buffer.getPosition();
                lastTimestamp = timestamp;
            }
            // The buffer limit is the fallback position whenever the rest of the pack cannot be
            // parsed within the window.
            int limit = buffer.limit();
            packSkipped: {
                incompletePack: {
                    if (buffer.bytesLeft() >= 10) {
                        buffer.skipBytes(9);
                        // The low three bits of this byte give the stuffing length, 0 to 7 bytes.
                        int stuffingLength = buffer.readUnsignedByte() & 7;
                        if (buffer.bytesLeft() >= stuffingLength) {
                            buffer.skipBytes(stuffingLength);
                            if (buffer.bytesLeft() >= 4) {
                                byte[] headerData = buffer.getData();
                                // 443 is the system header start code
                                if (IntReader.readInt(buffer.getPosition(), headerData) == 443) {
                                    buffer.skipBytes(4);
                                    int headerLength = buffer.readUnsignedShort();
                                    // A system header running past the window is incomplete, so
                                    // parsing stops and the position moves to the buffer limit.
                                    if (buffer.bytesLeft() < headerLength) {
                                        break incompletePack;
                                    }
                                    buffer.skipBytes(headerLength);
                                }
                                // Skips packets one by one until a stop code is met or too few
                                // bytes remain for another start code.
                                while (true) {
                                    if (buffer.bytesLeft() < 4) {
                                        break packSkipped;
                                    }
                                    byte[] packetData = buffer.getData();
                                    int startCode = IntReader.readInt(buffer.getPosition(), packetData);
                                    // stop at the next pack, at the end code (441) or at anything that is no PES packet
                                    if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break packSkipped;
                                    }
                                    buffer.skipBytes(4);
                                    if (buffer.bytesLeft() < 2) {
                                        // A length field cut off by the window ends the loop, and
                                        // the position then moves to the buffer limit.
                                        break;
                                    }
                                    int packetLength = buffer.readUnsignedShort();
                                    // A packet length past the window is clamped to the limit, so
                                    // the next loop check sees fewer than 4 bytes and stops.
                                    buffer.setPosition(Math.min(buffer.limit(), buffer.getPosition() + packetLength));
                                }
                            }
                        }
                    }
                }
                buffer.setPosition(limit);
            }
            // lastPackEnd records where the latest handled pack ended; it is the resume point
            // reported when every timestamp stayed below the target.
            lastPackEnd = buffer.getPosition();
        }
        // No overshoot in the window: the last timestamp seen is reported as an underestimate, or,
        // with none seen, the range holds no timestamp.
        return lastTimestamp != -9223372036854775807L ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastTimestamp, inputPosition + lastPackEnd) : BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    /**
     * Builds a failure message from the canonical class name of secondary's s field and the
     * error's code, message and domain, then makes three calls on the listener in primary; a
     * RemoteException from any step is caught and skips the calls after it.
     */
    @Override
    public void n(Mm mm) {
        Ma listener = (Ma) this.primary;
        try {
            String canonicalName = ((Va) this.secondary).s.getClass().getCanonicalName();
            int errorCode = mm.b;
            String message = (String) mm.d;
            String domain = (String) mm.e;
            Nd.b(canonicalName + "failed to loaded mediation ad: ErrorCode = " + errorCode + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
            listener.y3(mm.b());
            listener.e1(errorCode, message);
            listener.x(errorCode);
        } catch (RemoteException e) {
            Nd.e("", e);
        }
    }

    @Override
    public void l(Object obj) {
        ((lj) obj).A((String) this.primary, (String) this.secondary);
    }

    /**
     * Passes a RuntimeException to primary's d while holding the lock of the connection in
     * secondary, so this runs serialised with other code that takes that lock.
     */
    @Override
    public void onConnectionFailed(ConnectionStatus status) {
        synchronized (((Connection) this.secondary).lock) {
            ((Wd) this.primary).d(new RuntimeException("Connection failed."));
        }
    }

    /**
     * Kind 14 produces the same output as g but with null in place of the received string, so an
     * error still yields a result; other kinds ignore the error.
     */
    @Override
    public void u(Throwable error) {
        switch (this.kind) {
            case 14:
                Cg cg = (Cg) this.secondary;
                os output = cg.z;
                ds details = cg.x;
                List list = details.d;
                output.a(cg.y.b(cg.w, details, false, (String) this.primary, null, list));
                return;
            default:
                return;
        }
    }

    /**
     * Kind 5 renders as the simple class name of secondary followed by the added entries in
     * braces; example: two adds on a Foo give Foo{a=1, b=2}.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                StringBuilder sb = new StringBuilder(100);
                sb.append(((Object) this.secondary.getClass().getSimpleName()) + "{");
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    sb.append((String) arrayList.get(index));
                    // The separator goes only between entries, so the last one is followed
                    // directly by the closing brace.
                    if (index < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            default:
                return super.toString();
        }
    }

    /**
     * Opens value with the context and string held in the two slots and reports it handled by
     * returning true in every case.
     */
    @Override
    public boolean handle(String value) {
        MediaLoader loader = MediaRegistry.defaultLoader;
        MediaRegistry registry = AppHost.instance.registry;
        MediaRegistry.open((Context) this.primary, (String) this.secondary, value);
        return true;
    }

    /**
     * Writes one row to offline_buffered_pings from the ping in secondary, then asks the scheduler
     * for the store's context to schedule with that context wrapped; with no scheduler nothing is
     * scheduled, and a RemoteException only logs a warning.
     */
    @Override
    public Object l_4(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        co pingStore = (co) this.primary;
        pingStore.getClass();
        ContentValues contentValues = new ContentValues();
        E1_2 ping = (E1_2) this.secondary;
        contentValues.put("timestamp", Long.valueOf(ping.s));
        contentValues.put("gws_query_id", (String) ping.u);
        contentValues.put("url", (String) ping.v);
        // event_state is stored one lower than t; example: t of 1 is written as 0.
        contentValues.put("event_state", Integer.valueOf(ping.t - 1));
        Context context = pingStore.s;
        // The row is inserted before scheduling, so a scheduling failure still leaves the ping
        // stored.
        database.insert("offline_buffered_pings", null, contentValues);
        MediaRegistry registry = AppHost.instance.registry;
        PingScheduler scheduler = MediaRegistry.getScheduler(context);
        if (scheduler != null) {
            try {
                scheduler.schedule(new ObjectWrapper(context));
            } catch (RemoteException e) {
                AdLogger.warn("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }


    /**
     * Runs each rule in primary, in ascending key order, against the event; a result code of 2, or
     * a result that is not an h, puts back the event's b from a snapshot taken just before that
     * rule, undoing its changes.
     */
    public void applyRules(EvalScope scope, com.google.android.gms.internal.measurement.c_2 event) {
        Z1_2 eventValue = new Z1_2(event);
        TreeMap rules = (TreeMap) this.primary;
        for (Integer key : (Set<Integer>) rules.keySet()) {
            // A fresh clone is taken before each rule, so a rollback undoes only that one rule and
            // keeps earlier accepted ones.
            com.google.android.gms.internal.measurement.b_2 snapshot = event.b.clone();
            o_2 result = ((com.google.android.gms.internal.measurement.n_2) rules.get(key))
                    .a(scope, Collections.singletonList(eventValue));
            int code;
            if (result instanceof com.google.android.gms.internal.measurement.h) {
                code = f2_2.g(((com.google.android.gms.internal.measurement.h) result).s);
            } else {
                code = -1;
            }
            // Codes other than 2 and -1 keep the rule's changes; example: code 1 continues with
            // the changed b, while code 2 restores the snapshot.
            if (code != 2 && code != -1) {
                continue;
            }
            event.b = snapshot;
        }

        // Rules in secondary run after all of primary's, on the event as primary's rules left it,
        // and their result codes never restore a snapshot.
        TreeMap laterRules = (TreeMap) this.secondary;
        for (Integer key : (Set<Integer>) laterRules.keySet()) {
            o_2 result = ((com.google.android.gms.internal.measurement.n_2) laterRules.get(key))
                    .a(scope, Collections.singletonList(eventValue));
            if (result instanceof com.google.android.gms.internal.measurement.h) {
                f2_2.g(((com.google.android.gms.internal.measurement.h) result).s);
            }
        }
    }
}
