/*
 * Bundles many unrelated background jobs into one Runnable. Each constructor stores its arguments
 * in the three untyped slots and fixes taskKind, and run() switches on taskKind to cast the slots
 * back and perform one job. The jobs include waiting on WorkManager futures, reading
 * constraint-proxy flags from an intent, queueing WorkSpecs that have constraints, dispatching
 * consent-form actions, saving default event parameters to SQLite, passing measurement events
 * through a config-driven edit step, fetching an app instance id, and downloading a URL. The
 * constructor used and the kind passed must match the casts in the chosen case, because a mismatch
 * only shows up as a ClassCastException when run() executes. The download path returns its result
 * through deliverResponse, which queues a further task on the runner it reads from firstArg.
 */
package app.dispatch;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import E3.z_2;

import V1.u_2;

import android.app.ProgressDialog;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;

import app.fragment.EffectsController;
import app.fragment.EffectsInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import app.ads.AdController;
import com.example.eaglegallery.ui.activities.SaveAndShareActivity;
import com.google.android.gms.internal.ads.Vr;
import com.google.android.gms.internal.ads.aa;
import com.google.android.gms.internal.ads.jf;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.G0_2;
import com.google.android.gms.internal.measurement.I0_2;
import com.google.android.gms.internal.measurement.J0_2;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.x0_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import k4.N_2;
import k4.r_2;

import org.json.JSONException;
import org.json.JSONObject;

import p4.A_2;
import p4.F0_2;
import p4.G_2;
import p4.H_2;
import p4.M_2;
import p4.O_2;
import p4.S0_2;
import p4.U0_2;
import p4.U_2;
import p4.V0_2;
import p4.Y0_2;
import p4.Z_2;
import p4.a0_2;
import p4.a1_2;
import p4.f0_2;
import p4.i0_2;
import p4.s0_2;
import p4.u0_2;

import app.album.EditImageTask;

/**
 * Single multi-purpose {@link Runnable}. The {@code taskKind} field selects which case of
 * {@link #run()} executes and is fixed by the call site. {@link #firstArg}, {@link #secondArg}
 * and {@link #thirdArg} are loosely-typed slots that each case casts to its own expected types.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Set once at construction and never changed, and it picks the branch of run(). Values 0 to 22
     * have their own cases. Any other value falls to the default branch, including the 23 set by
     * the event-recording constructor.
     */
    public final int taskKind;
    /**
     * These slots have no fixed meaning, and which slot holds what depends on the constructor. The
     * four-argument generic constructor, for example, puts its third parameter into firstArg.
     * Because the slots are public, a caller using the kind-only constructor must fill them before
     * run().
     */
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;

    /**
     * All three slots start out null, and every case casts at least one of them, so the caller
     * must assign them before run() is called.
     */
    public DispatchRunnable(int kind) {
        this.taskKind = kind;
    }

    /** Generic slot-binding constructor (all three fields). */
    public DispatchRunnable(Object a, Object b, Object c, int kind) {
        // The slots are rotated: a goes to secondArg, b to thirdArg and c to firstArg. A call of
        // (future, consumer, key, 0) therefore lines up with the casts of case 0.
        this.taskKind = kind;
        this.secondArg = a;
        this.thirdArg = b;
        this.firstArg = c;
    }

    /** Generic slot-binding constructor with an alternate slot order. */
    public DispatchRunnable(Object a, Object b, Object c, int kind, boolean unused) {
        // A different rotation: a lands in thirdArg, b in firstArg and c in secondArg. The boolean
        // parameter only selects this overload and is never read. A call of (dialog, path, task,
        // 9, false) would fit the casts of case 9.
        this.taskKind = kind;
        this.thirdArg = a;
        this.firstArg = b;
        this.secondArg = c;
    }

    public DispatchRunnable(S0_2 recorder, String event, Bundle params) {
        // Kind 23 has no case of its own, so these values are used by the default branch. That
        // branch passes the string to o1 and to service.f, and the bundle to o1 as the "_err"
        // event's parameters.
        this.taskKind = 23;
        this.secondArg = recorder;
        this.firstArg = event;
        this.thirdArg = params;
    }

    public DispatchRunnable(u0_2 holder, String appKey, URL url, b6.e callback) {
        // Kind 18 runs downloadUrl. The holder in firstArg supplies the task runner used before
        // the request and when delivering the result, and thirdArg is the URL that is opened.
        this.taskKind = 18;
        this.firstArg = holder;
        W3.A_2.e(appKey);
        this.thirdArg = url;
        this.secondArg = callback;
    }

    public DispatchRunnable(o_2 worker, SettableFuture future, SettableFuture report) {
        // Kind 1 blocks on the future in secondArg and only then starts the worker in firstArg.
        // The report future in thirdArg is completed from the started work or from any failure.
        this.taskKind = 1;
        this.firstArg = worker;
        this.secondArg = future;
        this.thirdArg = report;
    }

    public DispatchRunnable(String id, String json, N_2[] actions) {
        // Kind 11 keeps the raw action name, the argument string that is parsed as JSON later, and
        // the handler array that the case tries in order.
        this.taskKind = 11;
        this.firstArg = id;
        this.thirdArg = json;
        this.secondArg = actions;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0:
            {
                ListenableFuture resultFuture = (ListenableFuture) secondArg;
                a_2 consumer = (a_2) thirdArg;
                String key = (String) firstArg;

                // Starts as true, so if get is interrupted or the future failed, the consumer
                // still receives true. The two catches only swallow those exceptions.
                boolean result = true;
                try {
                    result = ((Boolean) resultFuture.get()).booleanValue();
                } catch (InterruptedException e) {
                    // no-op
                } catch (ExecutionException e) {
                    // no-op
                }
                // Reached after get returns or after one of the two caught exceptions. A
                // CancellationException from get is not caught, so in that case this call is
                // skipped and the exception leaves run().
                consumer.a(key, result);
                return;
            }
            case 1:
            {
                o_2 worker = (o_2) firstArg;
                ListenableFuture future = (ListenableFuture) secondArg;
                SettableFuture wrapperFuture = (SettableFuture) thirdArg;

                // The prerequisite future must finish first. If it failed or was cancelled, get
                // throws and the catch below fails wrapperFuture instead of starting any work.
                try {
                    future.get();
                    Logger.get().debug(o_2.L, "Starting work for " + worker.w.c);
                    // The started future is kept in worker.J and also chained into wrapperFuture,
                    // so the wrapper completes when the work does.
                    worker.J = worker.x.startWork();
                    wrapperFuture.setFuture(worker.J);
                } catch (Throwable t) {
                    // Catching Throwable also covers exceptions from startWork itself. Any failure
                    // here therefore completes the wrapper exceptionally rather than leaving it
                    // pending.
                    wrapperFuture.setException(t);
                }
                return;
            }
            case 2:
            {
                o_2 worker = (o_2) secondArg;
                String name = (String) firstArg;
                SettableFuture future = (SettableFuture) thirdArg;
                try {
                    ListenableWorker.Result result;
                    // Cancellation and failure of the future are only logged before returning, but
                    // the finally block below still calls worker.c().
                    try {
                        result = (ListenableWorker.Result) future.get();
                    } catch (CancellationException e) {
                        Logger.get().info(o_2.L, name + " was cancelled", e);
                        return;
                    } catch (InterruptedException | ExecutionException e) {
                        Logger.get().error(o_2.L, name + " failed because it threw an exception/error", e);
                        return;
                    }

                    // A null result leaves worker.z as it was and is only logged. A non-null
                    // result is stored in worker.z before c() runs.
                    if (result == null) {
                        Logger.get().error(o_2.L, worker.w.c + " returned a null result. Treating it as a failure.");
                    } else {
                        Logger.get().debug(o_2.L, String.format("%s returned a %s result.", worker.w.c, result));
                        worker.z = result;
                    }
                } finally {
                    // Runs on every exit path, including the early returns after cancellation or
                    // failure, so worker.c() is called once per run.
                    worker.c();
                }
                return;
            }
            case 3:
            {
                BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) secondArg;
                Context context = (Context) firstArg;
                Intent intent = (Intent) thirdArg;
                try {
                    // Each flag defaults to false when its extra is missing, so an intent without
                    // extras passes false for all four proxy names.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    Logger.get().debug(ConstraintProxyUpdateReceiver.class.getSimpleName(),
                            "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLow
                                    + "), BatteryChargingProxy enabled (" + batteryCharging + "), StorageNotLowProxy ("
                                    + storageNotLow + "), NetworkStateProxy enabled (" + networkState + ")"
                    );
                    K0.h.a(context, "BatteryNotLowProxy", batteryNotLow);
                    K0.h.a(context, "BatteryChargingProxy", batteryCharging);
                    K0.h.a(context, "StorageNotLowProxy", storageNotLow);
                    K0.h.a(context, "NetworkStateProxy", networkState);
                } finally {
                    // finish() sits in finally so that the pending broadcast result is released
                    // even if reading the extras or any K0.h.a call throws.
                    result.finish();
                }
                return;
            }
            case 4:
            {
                // Field v of the D3.k_2 in thirdArg is cast to jf. When it is null, the case ends
                // without calling anything.
                aa handler = (jf) ((D3.k_2) thirdArg).v;
                if (handler != null) {
                    handler.a((String) firstArg, (Map) secondArg);
                    return;
                }
                return;
            }
            case 5:
            {
                I0.c_2 queue = (I0.c_2) secondArg;
                String key = (String) firstArg;
                WorkSpec workSpecRecord = ((WorkDatabase) thirdArg).workSpecDao().getWorkSpec(key);
                // Only a record that exists and has constraints is added to the queue. Anything
                // else is dropped without a trace.
                if (workSpecRecord == null || !workSpecRecord.hasConstraints()) {
                    return;
                }
                // Holding queue.u makes the map put, the add to y and the hand-off of y to z.b a
                // single step for any other code that locks the same object.
                synchronized (queue.u) {
                    queue.x.put(key, workSpecRecord);
                    queue.y.add(workSpecRecord);
                    // newQueue is the same object as queue, read again from secondArg. z.b
                    // receives the whole collection y, including the record just added.
                    I0.c_2 newQueue = (I0.c_2) secondArg;
                    newQueue.z.b(newQueue.y);
                }
                return;
            }
            case 6:
                ((n_2) thirdArg).z.g((String) firstArg, (WorkerParameters.RuntimeExtras) secondArg);
                return;
            case 7:
            {
                K3.a_2 provider = (K3.a_2) thirdArg;
                provider.getClass();
                // Stays false when no CookieManager is returned. The bundle therefore always gets
                // an "accept_3p_cookie" entry, false unless the manager accepts third-party
                // cookies for provider.b.
                boolean allowThirdPartyCookies = false;
                CookieManager cookieManager = B3.q_2.A.e.l0();
                if (cookieManager != null) {
                    allowThirdPartyCookies = cookieManager.acceptThirdPartyCookies(provider.b);
                }
                Bundle bundle = (Bundle) firstArg;
                bundle.putBoolean("accept_3p_cookie", allowThirdPartyCookies);
                q6.b_2 adBuilder = new q6.b_2(8);
                adBuilder.k(bundle);
                d5.a_2.x(provider.a, new w3.d_2(adBuilder), (a1.d_2) secondArg);
                return;
            }
            case 8:
            {
                P.a_2 callback = (P.a_2) firstArg;
                Handler handler = (Handler) secondArg;
                Callable callable = (Callable) thirdArg;
                // Any exception from the callable is swallowed and result stays null. The callback
                // is then posted with null rather than not posted at all.
                Object result = null;
                try {
                    result = callable.call();
                } catch (Exception e) {
                    // no-op
                }
                sx runnable = new sx(callback, 13, result);
                // Posting to the given Handler means the callback receives its result on that
                // handler's thread, not on the thread running this case.
                handler.post(runnable);
                return;
            }
            case 9:
            {
                ProgressDialog progressDialog = (ProgressDialog) thirdArg;
                EditImageTask task = (EditImageTask) secondArg;
                String savedImagePath = (String) firstArg;
                // The dialog is dismissed first and the current activity is finished last. In
                // between, SaveAndShareActivity is started with the saved path and "isVideo" set
                // to false, and an interstitial is requested.
                progressDialog.dismiss();
                Intent intent = new Intent(task.activity, SaveAndShareActivity.class);
                intent.putExtra("path", savedImagePath);
                intent.putExtra("isVideo", false);
                task.activity.startActivity(intent);
                new AdController(task.activity, task.activity).showInterstitial(true);
                task.activity.finish();
                return;
            }
            case 10:
            {
                List pendingOperations = (List) thirdArg;
                EffectsInfo specialEffectsInfo = (EffectsInfo) firstArg;
                // The contains check makes this case idempotent: if the info has already been
                // removed, for example by an earlier run, nothing more happens.
                if (!pendingOperations.contains(specialEffectsInfo)) {
                    return;
                }
                pendingOperations.remove(specialEffectsInfo);
                ((EffectsController) secondArg).getClass();
                View view = specialEffectsInfo.c.Y;
                // Only reached for an info that was still pending. It passes the info's field a
                // together with the view taken from c.Y.
                A0.a_2.a(specialEffectsInfo.a, view);
                return;
            }
            case 11:
            {
                String action = (String) firstArg;
                // TextUtils.isEmpty treats null as empty, so a missing or empty name is logged and
                // no handler runs.
                if (TextUtils.isEmpty(action)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                // Handlers always receive the name lower-cased, so "Dismiss" reaches them as
                // "dismiss".
                String lowerCaseAction = action.toLowerCase();
                String actionArgs = (String) thirdArg;
                JSONObject argsJson;
                // A missing or empty argument string becomes an empty JSON object. A non-empty
                // string that is not valid JSON aborts the action before any handler is called.
                if (TextUtils.isEmpty(actionArgs)) {
                    argsJson = new JSONObject();
                } else {
                    try {
                        argsJson = new JSONObject(actionArgs);
                    } catch (JSONException e) {
                        Log.d("UserMessagingPlatform", "Action[" + lowerCaseAction + "]: failed to parse args: " + actionArgs);
                        return;
                    }
                }
                Log.d("UserMessagingPlatform", "Action[" + lowerCaseAction + "]: " + argsJson.toString());
                N_2[] actionHandlers = (N_2[]) secondArg;
                // Handlers are tried in array order. Each one runs on the executor from its own
                // b(), but this thread blocks on get() before moving to the next. The first
                // handler that returns true ends the case, while false or a caught exception moves
                // on. If no handler returns true, the case ends with nothing further logged.
                for (N_2 actionHandler : actionHandlers) {
                    // The single-argument FutureTask constructor takes a Callable, so K3.p_2 is
                    // the callable, and its result is cast to Boolean.
                    K3.p_2 actionRunnable = new K3.p_2(actionHandler, lowerCaseAction, argsJson, 5);
                    FutureTask futureTask = new FutureTask(actionRunnable);
                    actionHandler.b().execute(futureTask);
                    try {
                        boolean actionResult = ((Boolean) futureTask.get()).booleanValue();
                        if (actionResult) {
                            return;
                        }
                    } catch (ExecutionException e2) {
                        Log.d("UserMessagingPlatform", "Failed to run Action[" + lowerCaseAction + "]: ", e2.getCause());
                    } catch (InterruptedException e3) {
                        Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + lowerCaseAction + "]: ", e3);
                    }
                }
                return;
            }
            case 12:
            {
                k4.c_2 holder = (k4.c_2) thirdArg;
                holder.getClass();
                u_2 listener = (u_2) firstArg;
                listener.getClass();
                ((Handler) holder.u).post(new com.android.billingclient.api.i_2(listener, 11));
                G2.a_2 consentStatus = (G2.a_2) secondArg;
                // A form is built and cached only when consentStatus.t differs from 2. With t
                // equal to 2, the case ends after the post above.
                if (consentStatus.t != 2) {
                    k4.m_2 formLoader = (k4.m_2) holder.x;
                    k4.n_2 formResources = (k4.n_2) formLoader.b.get();
                    // If formLoader.b holds no resources, the case logs and returns, and nothing
                    // is cached.
                    if (formResources == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                        return;
                    }
                    k4.d_2 formComponent = (k4.d_2) formLoader.a.c();
                    formComponent.getClass();
                    k4.c_2 module = formComponent.a;
                    z_2 appContext = (z_2) module.u;
                    k4.K_2 webViewProvider = k4.K_2.a(new k4.g_2(appContext, 1));
                    z_2 resourcesHolder = new z_2(formResources);
                    k4.g_2 formProviderDelegate = new k4.g_2();
                    z_2 application = (z_2) module.u;
                    k4.K_2 handlerProvider = (k4.K_2) module.y;
                    k4.e executorProvider = (k4.e) module.A;
                    k4.K_2 consentProvider = (k4.K_2) module.v;
                    r_2 formClient = new r_2(application, webViewProvider, handlerProvider, executorProvider, formProviderDelegate, consentProvider);
                    k4.p_2 clientProvider = new k4.p_2(webViewProvider, formClient);
                    k4.K_2 dialogProvider = (k4.K_2) module.w;
                    k4.K_2 formProvider = k4.K_2.a(new B3.o_2(application, dialogProvider, webViewProvider, consentProvider, resourcesHolder, clientProvider));
                    // formProviderDelegate is handed to formClient before formProvider exists and
                    // is filled in only here, which closes the loop between the client and the
                    // provider. If it already holds a provider, this throws instead of replacing
                    // it, and c() is called only after the assignment.
                    if (formProviderDelegate.t != null) {
                        throw new IllegalStateException();
                    }
                    formProviderDelegate.t = formProvider;
                    k4.k_2 form = (k4.k_2) formProviderDelegate.c();
                    // The form's l flag is set before Vr posts the form together with formLoader
                    // through k4.y_2.a.
                    form.l = true;
                    k4.y_2.a.post(new Vr(formLoader, 15, form));
                    return;
                }
                return;
            }
            case 13:
            {
                f0_2 session = (f0_2) thirdArg;
                p4.k_2 database = session.s.u;
                U0_2.F(database);
                database.i0();
                database.j0();
                String appId = (String) firstArg;
                W3.A_2.e(appId);
                W3.A_2.e("dep");
                TextUtils.isEmpty("");
                Bundle bundle = (Bundle) secondArg;
                a0_2 core = (a0_2) database.t;
                p4.p_2 eventParams;
                // A null or empty bundle still gives a parameter set. It is serialized and stored
                // as a row with no parameters.
                if (bundle == null || bundle.isEmpty()) {
                    eventParams = new p4.p_2(new Bundle());
                } else {
                    // The copy means that dropping keys below does not change the Bundle the
                    // caller passed in.
                    bundle = new Bundle(bundle);
                    Iterator<String> iterator = bundle.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (key == null) {
                            H_2 logger = core.A;
                            a0_2.g(logger);
                            logger.y.a("Param name can't be null");
                        } else {
                            Y0_2 eventDao = core.D;
                            a0_2.e(eventDao);
                            // m0 returns the value to keep, or null. A non-null value is written
                            // back through y0, and continue skips the removal at the end of the
                            // loop, so only keys with a null name or a null m0 result are removed.
                            Object value = eventDao.m0(key, bundle.get(key));
                            if (value != null) {
                                Y0_2 eventDao2 = core.D;
                                a0_2.e(eventDao2);
                                eventDao2.y0(bundle, key, value);
                                continue;
                            }
                            H_2 logger = core.A;
                            a0_2.g(logger);
                            String keyText = core.E.e(key);
                            logger.B.b("Param value can't be null", keyText);
                        }
                        // Drops parameters whose name or value is unusable
                        iterator.remove();
                    }
                    eventParams = new p4.p_2(bundle);
                }
                M_2 measurementUtils = database.u_3.y;
                U0_2.F(measurementUtils);
                com.google.android.gms.internal.measurement.F0_2 paramsBuilder = G0_2.p();
                // When the builder's u flag is set, f() runs and the flag is cleared before any
                // fields are set on it.
                if (paramsBuilder.u) {
                    paramsBuilder.f();
                    paramsBuilder.u = false;
                }
                G0_2.A(0L, (G0_2) paramsBuilder.t);
                // Each kept parameter becomes one I0_2 entry named after its key. W3.A_2.i is
                // applied to the value before K0 receives the builder and the value.
                for (String paramName : eventParams.s.keySet()) {
                    I0_2 paramBuilder = J0_2.p();
                    paramBuilder.h(paramName);
                    Object obj = eventParams.s.get(paramName);
                    W3.A_2.i(obj);
                    measurementUtils.K0(paramBuilder, obj);
                    paramsBuilder.i(paramBuilder);
                }
                // The built message is turned into bytes, and the length of that array is the data
                // size shown in the log line below.
                byte[] data = ((G0_2) paramsBuilder.d()).b();
                H_2 logger = core.A;
                a0_2.g(logger);
                String appIdText = core.E.d(appId);
                Integer dataSize = Integer.valueOf(data.length);
                logger.G.c(appIdText, "Saving default event parameters, appId, data size", dataSize);
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting
                    // row is replaced instead of making the insert fail. A return of -1 means
                    // failure and is only logged.
                    if (database.A0().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                        a0_2.g(logger);
                        logger.y.b("Failed to insert default event parameters (got -1). appId", H_2.p0(appId));
                    }
                } catch (SQLiteException e) {
                    a0_2.g(logger);
                    G_2 loggedAppId = H_2.p0(appId);
                    logger.y.c(loggedAppId, "Error storing default event parameters. appId", e);
                }
                return;
            }
            case 14:
            {
                f0_2 session = (f0_2) secondArg;
                // session.s.b() runs before the check. Whether k() on field u is null decides
                // between j and m, and both receive the same event and app request.
                session.s.b();
                p4.b_2 conditionalEvent = (p4.b_2) thirdArg;
                boolean isMissing = conditionalEvent.u.k() == null;
                U0_2 service = session.s;
                a1_2 appRequest = (a1_2) firstArg;
                if (isMissing) {
                    service.j(conditionalEvent, appRequest);
                } else {
                    service.m(conditionalEvent, appRequest);
                }
                return;
            }
            case 15:
            {
                f0_2 session = (f0_2) secondArg;
                session.getClass();
                p4.q_2 clientConfig = (p4.q_2) thirdArg;
                // Only a "_cmp" event whose "_cis" parameter is "referrer broadcast" or "referrer
                // API" is rebuilt as "_cmpx", keeping its params, origin and timestamp. For
                // example, _cmp with _cis "referrer API" continues as _cmpx, while _cmp with any
                // other _cis, or with no params, continues unchanged.
                boolean equals = "_cmp".equals(clientConfig.s);
                U0_2 logUtils = session.s;
                if (equals) {
                    p4.p_2 eventParams2 = clientConfig.t;
                    if (eventParams2 != null && eventParams2.s.size() != 0) {
                        String string = eventParams2.s.getString("_cis");
                        if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                            H_2 logger = logUtils.y();
                            String eventText = clientConfig.toString();
                            logger.E.b("Event has been filtered ", eventText);
                            String origin = clientConfig.u;
                            long timestamp = clientConfig.v;
                            p4.p_2 filteredParams = clientConfig.t;
                            clientConfig = new p4.q_2("_cmpx", filteredParams, origin, timestamp);
                        }
                    }
                }
                // The name is read after any rename, so the EES step and its log lines see "_cmpx"
                // for a filtered event.
                String eventName = clientConfig.s;
                U_2 configStore = logUtils.s;
                M_2 measurementUtils = logUtils.y;
                U0_2.F(configStore);
                a1_2 appRequest = (a1_2) firstArg;
                String appId = appRequest.s;
                // An empty appId, a missing config, or a config whose l() is 0 each skip EES, and
                // the event is logged unchanged at the end of the case.
                if (!TextUtils.isEmpty(appId)) {
                    x0_2 eesConfig = (x0_2) configStore.A.getOrDefault(appId, null);
                    if (eesConfig != null && eesConfig.l() != 0) {
                        p4.F_2 eventLogger = logUtils.y().G;
                        String configAppId = appRequest.s;
                        eventLogger.b("EES config found for", configAppId);
                        U_2 runnerStore = logUtils.s;
                        U0_2.F(runnerStore);
                        // An empty id gives no runner. A missing runner is logged as not loaded,
                        // and the event then falls through to the plain call at the end.
                        F_2 eesRunner = TextUtils.isEmpty(configAppId) ? null : (F_2) runnerStore.C.get(configAppId);
                        if (eesRunner != null) {
                            com.google.android.gms.internal.measurement.c_2 eesResult = null;
                            boolean applied = false;
                            // eesResult is assigned before b() is called, so it is non-null
                            // whenever applied is true. A W_2 leaves applied false, and the event
                            // is then logged unedited.
                            try {
                                eesResult = eesRunner.c;
                                U0_2.F(measurementUtils);
                                HashMap paramMap = measurementUtils.J0(clientConfig.t.k(), true);
                                // When i0_2.d finds no mapping and returns null, the original
                                // event name is used.
                                String mappedName = i0_2.d(eventName, i0_2.c, i0_2.a);
                                String eesEventName = mappedName == null ? eventName : mappedName;
                                long timestamp = clientConfig.v;
                                applied = eesRunner.b(new com.google.android.gms.internal.measurement.b_2(eesEventName, timestamp, paramMap));
                            } catch (W_2 e) {
                                H_2 logger = logUtils.y();
                                String errorAppId = appRequest.t;
                                logger.y.c(errorAppId, "EES error. appId, eventName", eventName);
                            }
                            if (applied) {
                                // If b differs from a, the edited event converted by D0 is logged
                                // in place of the original. Otherwise the original clientConfig is
                                // logged.
                                if (!eesResult.b.equals(eesResult.a)) {
                                    logUtils.y().G.b("EES edited event", eventName);
                                    U0_2.F(measurementUtils);
                                    session.t(measurementUtils.D0(eesResult.b), appRequest);
                                } else {
                                    session.t(clientConfig, appRequest);
                                }
                                // Events created by EES are logged after the main event, each
                                // converted by D0 and tied to the same app request.
                                if (!eesResult.c.isEmpty()) {
                                    Iterator iterator = eesResult.c.iterator();
                                    while (iterator.hasNext()) {
                                        com.google.android.gms.internal.measurement.b_2 createdEvent =
                                                (com.google.android.gms.internal.measurement.b_2) iterator.next();
                                        H_2 logger = logUtils.y();
                                        String createdName = createdEvent.a;
                                        logger.G.b("EES logging created event", createdName);
                                        U0_2.F(measurementUtils);
                                        session.t(measurementUtils.D0(createdEvent), appRequest);
                                    }
                                }
                                return;
                            }
                            logUtils.y().G.b("EES was not applied to event", eventName);
                            session.t(clientConfig, appRequest);
                            return;
                        }
                        logUtils.y().G.b("EES not loaded for", configAppId);
                    }
                }
                // Reached when no EES config applies to this app, so the event, possibly renamed,
                // is logged directly.
                session.t(clientConfig, appRequest);
                return;
            }
            case 16:
            {
                f0_2 session = (f0_2) secondArg;
                session.s.b();
                session.s.f((p4.q_2) thirdArg, (String) firstArg);
                return;
            }
            case 17:
            {
                f0_2 session = (f0_2) secondArg;
                // Mirrors case 14: b() runs first, then whether k() on the V0_2 is null decides
                // between k and p with the same arguments.
                session.s.b();
                boolean isMissing = ((V0_2) thirdArg).k() == null;
                U0_2 utils = session.s;
                if (isMissing) {
                    utils.k((V0_2) thirdArg, (a1_2) firstArg);
                } else {
                    utils.p((V0_2) thirdArg, (a1_2) firstArg);
                }
                return;
            }
            case 18:
                downloadUrl();
                return;
            case 19:
                fetchAppInstanceId();
                return;
            case 20:
                fetchAppInstanceIdAndLog();
                return;
            case 21:
            {
                a1_2 appRequest = (a1_2) thirdArg;
                F0_2 bridge = (F0_2) secondArg;
                A_2 appMeasurementService = bridge.w;
                a0_2 core = (a0_2) bridge.t;
                // Without a service connection the bundle is only logged as not sent, and nothing
                // retries it.
                if (appMeasurementService == null) {
                    H_2 logger = core.A;
                    a0_2.g(logger);
                    logger.y.a("Failed to send default event parameters to service");
                    return;
                }
                try {
                    W3.A_2.i(appRequest);
                    // W3.A_2.i is applied to the app request before the call. A RemoteException
                    // from c2 is logged, and the case returns normally.
                    appMeasurementService.c2((Bundle) firstArg, appRequest);
                    return;
                } catch (RemoteException e) {
                    H_2 logger = core.A;
                    a0_2.g(logger);
                    logger.y.b("Failed to send default event parameters to service", e);
                    return;
                }
            }
            case 22:
            {
                R0.c_2 jobHolder = (R0.c_2) thirdArg;
                jobHolder.getClass();
                ((H_2) firstArg).G.a("AppMeasurementJobService processed last upload request.");
                ((p4.J0_2) jobHolder.t).c((JobParameters) secondArg);
                return;
            }
            default:
            {
                S0_2 recorder = (S0_2) secondArg;
                Y0_2 eventDao = recorder.s.O();
                U0_2 service = recorder.s;
                service.T().getClass();
                // The "_err" event takes the current wall-clock time as its timestamp and "auto"
                // as its origin. It is then passed to service.f with the same string from
                // firstArg.
                p4.q_2 errorEvent = eventDao.o1((String) firstArg, "_err", (Bundle) thirdArg, "auto", System.currentTimeMillis(), false);
                W3.A_2.i(errorEvent);
                service.f(errorEvent, (String) firstArg);
                return;
            }
        }
    }

    // Fetches the app instance id and always hands the result to the receiver in firstArg.
    private void fetchAppInstanceIdAndLog() {
        K_2 resultReceiver = (K_2) firstArg;
        a1_2 appRequest = (a1_2) thirdArg;
        F0_2 session = (F0_2) secondArg;
        // Starts as null and is set only by a successful service call. Denied consent, a missing
        // service and a RemoteException therefore all report null to the receiver.
        String appInstanceId = null;
        try {
            O_2 orderLog = ((a0_2) session.t).z;
            a0_2.e(orderLog);
            boolean isGranted = orderLog.o0().f(p4.g_2.ANALYTICS_STORAGE);
            a0_2 core = (a0_2) session.t;
            // Without analytics-storage consent, any cached id is cleared in both the preference
            // store and orderLog.y before null is reported.
            if (!isGranted) {
                H_2 logger = core.A;
                a0_2.g(logger);
                logger.D.a("Analytics storage consent denied; will not get app instance id");
                s0_2 prefStore = core.H;
                a0_2.f(prefStore);
                prefStore.z.set(null);
                O_2 orderLog2 = core.z;
                a0_2.e(orderLog2);
                orderLog2.y.p(null);
            } else {
                A_2 appMeasurementService = session.w;
                if (appMeasurementService == null) {
                    H_2 logger = core.A;
                    a0_2.g(logger);
                    logger.y.a("Failed to get app instance id");
                } else {
                    W3.A_2.i(appRequest);
                    appInstanceId = appMeasurementService.e3(appRequest);
                    // A null id from the service leaves the cached copies unchanged. Only a
                    // non-null id overwrites them.
                    if (appInstanceId != null) {
                        s0_2 prefStore2 = core.H;
                        a0_2.f(prefStore2);
                        prefStore2.z.set(appInstanceId);
                        O_2 orderLog3 = core.z;
                        a0_2.e(orderLog3);
                        orderLog3.y.p(appInstanceId);
                    }
                    // s0() runs after every call to e3 that does not throw, whether or not an id
                    // came back.
                    session.s0();
                }
            }
        } catch (RemoteException e) {
            H_2 logger = ((a0_2) session.t).A;
            a0_2.g(logger);
            logger.y.b("Failed to get app instance id", e);
        } finally {
            Y0_2 eventDao = ((a0_2) session.t).D;
            a0_2.e(eventDao);
            // Being in finally, delivery also happens when something other than a RemoteException
            // is thrown. That exception still propagates after F0 returns.
            eventDao.F0(appInstanceId, resultReceiver);
        }
    }

    // Fetches the app instance id into the AtomicReference in thirdArg and wakes its waiters.
    private void fetchAppInstanceId() {
        // The whole body holds the reference's monitor, which the notify() in the finally block
        // requires. A thread waiting on the same object resumes only after this block exits. Only
        // the consent-denied path sets the reference to null on purpose. When the service is
        // missing or a RemoteException is thrown, it keeps whatever it held before.
        synchronized ((AtomicReference) thirdArg) {
            try {
                O_2 orderLog = ((a0_2) ((F0_2) secondArg).t).z;
                a0_2.e(orderLog);
                if (!orderLog.o0().f(p4.g_2.ANALYTICS_STORAGE)) {
                    H_2 logger = ((a0_2) ((F0_2) secondArg).t).A;
                    a0_2.g(logger);
                    logger.D.a("Analytics storage consent denied; will not get app instance id");
                    s0_2 prefStore3 = ((a0_2) ((F0_2) secondArg).t).H;
                    a0_2.f(prefStore3);
                    prefStore3.z.set(null);
                    O_2 orderLog3 = ((a0_2) ((F0_2) secondArg).t).z;
                    a0_2.e(orderLog3);
                    orderLog3.y.p(null);
                    ((AtomicReference) thirdArg).set(null);
                } else {
                    F0_2 bridge = (F0_2) secondArg;
                    A_2 appMeasurementService = bridge.w;
                    if (appMeasurementService == null) {
                        H_2 logger = ((a0_2) bridge.t).A;
                        a0_2.g(logger);
                        logger.y.a("Failed to get app instance id");
                    } else {
                        try {
                            W3.A_2.i((a1_2) firstArg);
                            ((AtomicReference) thirdArg).set(appMeasurementService.e3((a1_2) firstArg));
                            String str = (String) ((AtomicReference) thirdArg).get();
                            if (str != null) {
                                s0_2 prefStore4 = ((a0_2) ((F0_2) secondArg).t).H;
                                a0_2.f(prefStore4);
                                prefStore4.z.set(str);
                                O_2 orderLog4 = ((a0_2) ((F0_2) secondArg).t).z;
                                a0_2.e(orderLog4);
                                orderLog4.y.p(str);
                            }
                            ((F0_2) secondArg).s0();
                        } catch (RemoteException e) {
                            H_2 logger = ((a0_2) ((F0_2) secondArg).t).A;
                            a0_2.g(logger);
                            logger.y.b("Failed to get app instance id", e);
                        }
                    }
                }
            } finally {
                ((AtomicReference) thirdArg).notify();
            }
        }
    }

    // Downloads the URL in thirdArg and reports code, error, body and headers exactly once.
    private void downloadUrl() {
        u0_2 serviceHolder = (u0_2) firstArg;
        a0_2 core = (a0_2) serviceHolder.t;
        a0_2 config = (a0_2) serviceHolder.t;
        Z_2 taskRunner = core.B;
        a0_2.g(taskRunner);
        taskRunner.m0();
        HttpURLConnection httpURLConnection = null;
        int responseCode = 0;
        Map<String, List<String>> headerFields = null;
        byte[] data;
        try {
            URLConnection openConnection = ((URL) thirdArg).openConnection();
            // A URL that does not give an HttpURLConnection, such as a file URL, fails here and is
            // reported like any IO failure, with response code 0.
            if (!(openConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setDefaultUseCaches(false);
            config.getClass();
            // The connect timeout is 60000 ms and the read timeout 61000 ms. Redirects are not
            // followed, so a 3xx response is delivered with its own code and headers.
            httpURLConnection.setConnectTimeout(60000);
            config.getClass();
            httpURLConnection.setReadTimeout(61000);
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoInput(true);
            // The code and headers are captured before the body is read. An IOException while
            // reading, such as the one getInputStream throws for error status codes, is therefore
            // still reported with the real code and headers.
            responseCode = httpURLConnection.getResponseCode();
            headerFields = httpURLConnection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // Ends at -1, which marks end of stream. Since the buffer holds 1024 bytes,
                    // read never returns 0 here.
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                data = byteArrayOutputStream.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            deliverResponse(responseCode, e, null, headerFields);
            return;
        } catch (Throwable error) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            deliverResponse(responseCode, null, null, headerFields);
            throw error;
        }
        // On success the connection is closed only after the whole body has been copied into data.
        httpURLConnection.disconnect();
        deliverResponse(responseCode, null, data, headerFields);
    }

    /**
     * Hands the download result to the measurement task runner.
     */
    public void deliverResponse(int responseCode, IOException exception, byte[] data, Map headerFields) {
        // The runner is read from firstArg again, so the slot must still hold the u0_2 when this
        // is called. q0 receives an L3.a_2 built from this runnable and the four result values.
        Z_2 taskRunner = ((a0_2) ((u0_2) firstArg).t).B;
        a0_2.g(taskRunner);
        taskRunner.q0(new L3.a_2(this, responseCode, exception, data, headerFields));
    }
}
