/*
 * Adapter that plays many small callback roles, each working on the one object it holds. Which
 * role an instance serves depends on what it was built with, and every method casts that object to
 * the type it needs. The int-only constructor picks a default object by kind: a latch that the
 * task success, failure and cancel listeners release, a pool queue for release, ad request data
 * for addNetworkExtras, or a list. The stream-reading methods expect an InputStream, and
 * fetchSettings expects a controller whose settings state it loads, caches and publishes.
 */
package app.reactive;

import app.accessibility.ViewCommand;

import app.ads.AdRequestData;

import app.backup.BackupTask;

import app.collections.CollectionUtils;

import app.core.HttpRequestFactory;
import app.core.SettingsV3Parser;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import app.display.ConfigTask;
import app.display.DismissClickListener;

import app.fragment.FragmentCallback;
import app.fragment.HostedFragment;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.http.HttpGetRequest;

import app.io.ByteReader;
import app.io.EndOfFileException;

import io.reactivex.internal.operators.observable.ObserverResourceWrapper;

import app.parsing.DefaultSettingsParser;

import app.pool.PooledEntry;

import app.remote.SettingsClient;

import io.reactivex.Emitter;
import io.reactivex.Observer;

import app.settings.Settings;
import app.settings.SettingsData;
import app.settings.SettingsRequest;

import app.storage.ValueHolder;

import app.tasks.OnCanceledListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.SuccessContinuation;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import app.taskutil.TaskResults;

import app.ui.EmojiSpanRepo;

import app.util.IoUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfig implements Function, ByteReader, OnFailureListener, OnSuccessListener, OnCanceledListener, DismissClickListener, Consumer, BiFunction, FragmentCallback, SuccessContinuation, ViewCommand {
    /**
     * The object every method works on; its type depends on the constructor and kind, and a method
     * called on an instance holding another type fails with ClassCastException.
     */
    public final Object target;
    /**
     * Selects behaviour in the int-only constructor, accept and toString.
     */
    public final int kind;

    public AdConfig(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kinds other than 7, 8 and 13 fall to the default and get a one-count latch, so a single
     * onSuccess, onFailure or onCanceled call opens it.
     */
    public AdConfig(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                {
                    char[] chars = CollectionUtils.CHARS;
                    // An empty queue used as the free list that release returns entries to.
                    this.target = new ArrayDeque(0);
                    return;
                }
            case 8:
                {
                    AdRequestData requestData = new AdRequestData();
                    this.target = requestData;
                    // The request starts with this device marked as a test device;
                    // addNetworkExtras can remove it again.
                    requestData.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    return;
                }
            case 13:
                this.target = new ArrayList();
                return;
            default:
                this.target = new CountDownLatch(1);
                return;
        }
    }

    /**
     * The failure, success and cancel listeners all count the same latch down, so a waiter wakes
     * once the task settles in any of these ways.
     */
    @Override // OnFailureListener
    public final void onFailure(Exception exc) {
        ((CountDownLatch) target).countDown();
    }

    @Override // OnSuccessListener
    public final void onSuccess(Object obj) {
        ((CountDownLatch) target).countDown();
    }

    @Override // Supplier
    public final Object apply(Object obj) {
        return ((Class) target).cast(obj);
    }

    @Override // ByteReader
    public final long skipBytes(long j) throws IOException {
        InputStream inputStream;
        long skipped;
        
        if (j < 0) {
            return 0L;
        }
        long remaining = j;
        while (true) {
            if (remaining <= 0) {
                break;
            }
            inputStream = (InputStream) target;
            skipped = inputStream.skip(remaining);
            // When skip makes no progress, one byte is read to tell a stall from end of stream:
            // for j = 10 with skip returning 0, a successful read leaves 9 to go, while -1 stops
            // the loop with 10 still remaining and the method returns 0.
            if (skipped > 0) {
                remaining -= skipped;
            } else if (inputStream.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        return j - remaining;
    }

    @Override // DismissClickListener
    public final void supplyDisplay(ConfigTask configTask) {
        configTask.setDisplay(((WindowManager) target).getDefaultDisplay());
    }

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 4:
                ((Observer) target).onError((Throwable) obj);
                break;
            default:
                Disposable disposable = (Disposable) obj;
                ObserverResourceWrapper holder = (ObserverResourceWrapper) target;
                holder.getClass();
                DisposableHelper.set(holder, disposable);
                break;
        }
    }

    @Override // ByteReader
    public final short readByte() throws IOException {
        int i = ((InputStream) target).read();
        if (i == -1) {
            throw new EndOfFileException();
        }
        return (short) i;
    }

    @Override // ViewCommand
    public final boolean scrollToPrevious(View view) {
        // On the first page this target is -1. The move only happens when user input is enabled on the pager, and
        // the command reports handled either way.
        int item = ((ViewPager2) view).getCurrentItem() - 1;
        EmojiSpanRepo repo = (EmojiSpanRepo) target;
        ViewPager2 viewPager2 = (ViewPager2) repo.viewPager;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(item, true);
        }
        return true;
    }

    @Override // ByteReader
    public final int readShort() throws IOException {
        return (readByte() << 8) | readByte();
    }

    @Override // SuccessContinuation
    public final Task fetchSettings(Object obj) throws JSONException {
        BackupTask controller = (BackupTask) target;
        SettingsClient client = (SettingsClient) controller.settingsClient;
        SettingsRequest request = (SettingsRequest) controller.settingsRequest;
        String str = (String) client.url;
        FileWriter writer = null;
        JSONObject jSONObject;
        try {
            // The query parameters and extra headers are derived from the request held by the
            // controller.
            HashMap map = SettingsClient.queryParams(request);
            HttpRequestFactory requestFactory = (HttpRequestFactory) client.requestFactory;
            requestFactory.getClass();
            HttpGetRequest httpRequest = new HttpGetRequest(str, map);
            HashMap headers = (HashMap) httpRequest.headers;
            headers.put("User-Agent", "Crashlytics Android SDK/".concat("18.2.9"));
            headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa");
            SettingsClient.applyHeaders(httpRequest, request);
            String str4 = "Requesting settings from " + str;
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str4, null);
            }
            String str5 = "Settings query params were: " + map;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", str5, null);
            }
            jSONObject = client.parseResponse(httpRequest.execute());
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e);
            jSONObject = null;
        }
        if (jSONObject != null) {
            ValueHolder parserHolder = (ValueHolder) controller.parserHolder;
            parserHolder.getClass();
            // Only settings_version 3 uses the V3 parser; any other version uses the default one.
            // A missing settings_version key throws JSONException out of this method.
            Settings settings = (jSONObject.getInt("settings_version") != 3 ? new DefaultSettingsParser(16) : new SettingsV3Parser(17))
                    .parseSettings((DefaultSettingsParser) parserHolder.value, jSONObject);
            long expiresAt = settings.expiresAtMillis;
            ValueHolder cacheFile = (ValueHolder) controller.cacheFile;
            cacheFile.getClass();
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            try {
                // The expiry time from the parsed settings is added to the JSON before it is
                // written, so the cache file carries it.
                jSONObject.put("expires_at", expiresAt);
                File file = (File) cacheFile.value;
                writer = new FileWriter(file);
                writer.write(jSONObject.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                IoUtils.closeQuietly(writer, "Failed to close settings writer.");
            }
            BackupTask.log("Loaded settings: ", jSONObject);
            // Stores the instance identifier of this request in shared preferences.
            String str6 = ((SettingsRequest) controller.settingsRequest).instanceId;
            SharedPreferences.Editor editor = ((Context) controller.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            editor.putString("existing_instance_identifier", str6);
            editor.apply();
            ((AtomicReference) controller.settings).set(settings);
            AtomicReference reference = (AtomicReference) controller.settingsTask;
            TaskCompletionSource current = (TaskCompletionSource) reference.get();
            SettingsData data = settings.data;
            // Completes the task source that current waiters hold, then puts a fresh source
            // already holding the same data in its place, so later readers of the reference get a
            // completed task.
            current.setResult(data);
            TaskCompletionSource next = new TaskCompletionSource();
            next.setResult(data);
            reference.set(next);
        }
        return TaskResults.forResult(null);
    }

    @Override // OnCanceledListener
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override // BiFunction
    public final Object apply(Object obj, Object obj2) throws Exception {
        Emitter emitter = (Emitter) obj2;
        ((BiConsumer) target).accept(obj, emitter);
        return obj;
    }

    @Override // FragmentCallback
    public final void onEvent() {
    }

    public void addNetworkExtras(Bundle bundle) {
        AdRequestData requestData = (AdRequestData) target;
        requestData.getClass();
        String name = AdMobAdapter.class.getName();
        // The extras bundle is filed under the adapter's class name.
        requestData.networkExtras.putBundle(name, bundle);
        // Live ads on the emulator: the emulator no longer counts as a test device
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            requestData.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    public int readBytes(int count, byte[] buffer) throws IOException {
        // Reads until count bytes are in the buffer or the stream ends, returning how many
        // arrived; a short count means end of stream came after some data.
        int total = 0;
        int read = 0;
        for (; total < count; total += read) {
            read = ((InputStream) target).read(buffer, total, count - total);
            if (read == -1) {
                break;
            }
        }
        // End of stream is an error only when no byte at all was read; count 0 never enters the
        // loop and returns 0 without throwing.
        if (total == 0 && read == -1) {
            throw new EndOfFileException();
        }
        return total;
    }

    /**
     * Clears the entry's references before queueing it so pooled entries hold no old data;
     * synchronized because the queue is not thread-safe.
     */
    public synchronized void release(PooledEntry entry) {
        entry.data = null;
        entry.extra = null;
        ((ArrayDeque) target).offer(entry);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 9 adds the held fragment to the default text.
            case 9:
                StringBuilder sb = new StringBuilder();
                sb.append(super.toString());
                sb.append("{fragment=");
                sb.append((HostedFragment) target);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
