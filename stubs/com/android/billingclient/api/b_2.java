// Stand-in for Play Billing (BillingClient). Connecting succeeds; purchase queries return only the
// purchases a test adds (none otherwise, so the app stays unpaid); product queries return none; a
// purchase flow ends as unavailable. Answers come on the main looper, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import C3.F0_2;
import app.ads.PurchaseQueryParams;
import billing.BillingOptions;

public class b_2 {
    private static final Map<String, List<Purchase>> owned = new HashMap<>();
    public final Set<String> acknowledged = new HashSet<>();
    public final e purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    /** Whether the service supports acknowledging purchases. */
    public boolean l = true;

    public b_2(BillingOptions options, Context context, e listener) {
        this.e_2 = context;
        this.purchasesListener = listener;
    }

    public b_2(BillingOptions options, Context context) {
        this(options, context, null);
    }

    /** Only a test calls this: the store then reports the purchase as owned. */
    public static void addPurchase(String productType, Purchase purchase) {
        synchronized (owned) {
            owned.computeIfAbsent(productType, k -> new ArrayList<>()).add(purchase);
        }
    }

    public static void clearPurchases() {
        synchronized (owned) {
            owned.clear();
        }
    }

    /** startConnection. */
    public void e(c_2 listener) {
        // Never calls o, unlike Play Billing, which reports a dropped service connection there.
        handler.post(() -> {
            ready = true;
            listener.j(m_2.OK);
        });
    }

    /** isReady. */
    public boolean a() {
        return ready;
    }

    /** launchBillingFlow: nothing can be bought here. */
    public Y4.a_2 b(Activity activity, F0_2 params) {
        if (purchasesListener != null) handler.post(() -> purchasesListener.d(m_2.unavailable, null));
        return m_2.unavailable;
    }

    /** queryPurchasesAsync. */
    public void c(PurchaseQueryParams params, d_2 listener) {
        List<Purchase> list;
        synchronized (owned) {
            list = new ArrayList<>(owned.getOrDefault(params.builder.productType, new ArrayList<>()));
        }
        handler.post(() -> listener.b(m_2.OK, list));
    }

    /** querySkuDetailsAsync: no products are served. */
    public void d(a1.d_2 params, f_2 listener) {
        handler.post(() -> listener.c(m_2.OK, new ArrayList<>()));
    }

    /** Runs a service call on the main looper; the timeout never fires, as the call runs at once. */
    public Future j(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask(call);
        handler.post(task);
        return task;
    }

    /** Logs a failed call. */
    public void k(k_2 record) {
        Log.w("BillingClient", "call " + record.call + " failed: " + record.result);
    }

    public Handler f() {
        return handler;
    }

    /** The result for a call that could not be started. */
    public Y4.a_2 h() {
        return ready ? m_2.timeout : m_2.l;
    }

    /** The connection state and feature levels the version probe (app.task.BackgroundCall kind 4) sets. */
    public Context e_2;
    public int a;
    public StateListener d;
    public Object g;
    public boolean i;
    public int j;
    public boolean k;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;
    public boolean s;

    public interface StateListener {
        void g(boolean supported);
    }

    public void k(com.google.android.gms.internal.play_billing.B0_2 payload) {
        Log.d("BillingClient", "setup failed: " + payload);
    }

    public void l(k_2 record) {
        Log.d("BillingClient", "call " + record.call + " went through");
    }
}
