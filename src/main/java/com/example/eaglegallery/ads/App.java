/*
 * Sets up the application on creation: it stores itself in the static app field, starts mobile-ads
 * initialization through the shared AdsSettingManager, registers a DialogDismissListener on the
 * FirebaseMessaging instance, and creates two BillingManager instances with new billing clients.
 * The setting manager's lock and its initializing and initialized flags let a caller that finds
 * initialization under way just queue its listener. A manager with no purchase listener makes
 * onCreate throw IllegalArgumentException.
 */
package com.example.eaglegallery.ads;

import ads.AdsClient;
import ads.AdsFlags;
import ads.AdsSettingManager;
import ads.InitCallback;
import ads.InitTask;

import callbacks.InitializationListener;
import app.ads2.PurchaseAcknowledger;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.Fa;
import com.google.android.gms.internal.ads.Hd;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.Ty;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.firebase.messaging.FirebaseMessaging;

import dialog.DialogDismissListener;

import options.BillingOptions;

import purchase.PurchaseRestoreTask;

import java.util.ArrayList;

import app.billing.BillingManager;

public class App extends Application {
    /**
     * Assigned in onCreate, so getApp returns null before the Application has been created.
     */
    public static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        app = this;
        InitializationListener initializationListener = new InitializationListener();
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        boolean startInitialization = false;
        // Under the lock there are three cases: if initialization is in progress, the listener is
        // queued; if it is already done, only the status is fetched and the listener is not added;
        // otherwise initializing is set before the lock is left, so a concurrent caller queues
        // instead, and this call takes on the start.
        synchronized (settingManager.lock) {
            if (settingManager.initializing) {
                ((ArrayList) settingManager.listeners).add(initializationListener);
            } else if (settingManager.initialized) {
                settingManager.getInitializationStatus();
            } else {
                settingManager.initializing = true;
                ((ArrayList) settingManager.listeners).add(initializationListener);
                startInitialization = true;
            }
        }
        // The actual start runs after the listener lock is released
        if (startInitialization) {
            synchronized (settingManager.settingLock) {
                // A RemoteException here is logged and not rethrown, so the start below still
                // runs.
                try {
                    settingManager.createClient(this);
                    ((AdsClient) settingManager.client).registerInitCallback(new InitCallback(settingManager, 0));
                    ((AdsClient) settingManager.client).setAdapterCreator(new Fa());
                } catch (RemoteException remoteException) {
                    Nd.h("MobileAdsSettingManager initialization failed", remoteException);
                }
                F7.b(this);
                Context applicationContext = this;
                // Both the Hd.a and Hd.b paths need the AdsFlags value for F7.A8, and Z7.a is
                // checked first; if neither pair is true, startInitialization runs directly on the
                // thread calling onCreate.
                if (((Boolean) Z7.a.r()).booleanValue() && ((Boolean) AdsFlags.instance.flags.a(F7.A8)).booleanValue()) {
                    Nd.b("Initializing on bg thread");
                    Hd.a.execute(new InitTask(settingManager, applicationContext, 0));
                } else if (((Boolean) Z7.b.r()).booleanValue() && ((Boolean) AdsFlags.instance.flags.a(F7.A8)).booleanValue()) {
                    Hd.b.execute(new InitTask(settingManager, applicationContext, 1));
                } else {
                    Nd.b("Initializing on calling thread");
                    settingManager.startInitialization(applicationContext);
                }
            }
        }
        FirebaseMessaging instance;
        // Taken under the FirebaseMessaging class lock, as MyFirebaseMessagingService.e also does.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(PurchaseRestoreTask.getDefault());
        }
        // Built from this app's package name, where MyFirebaseMessagingService.e uses "all" with
        // the same 12.
        DialogDismissListener listener = new DialogDismissListener(getPackageName(), 12);
        instance.g.l(listener);
        // The two billing managers are set up the same way and differ only in the object passed to
        // e on their client: a g1_2 with 3 here, and a Ty with 2 for the second.
        BillingManager billingManager = new BillingManager();
        billingManager.context = this;
        PurchaseAcknowledger callback = (PurchaseAcknowledger) billingManager.purchaseListener;
        final BillingOptions bFLog = new BillingOptions(24);
        if (callback == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        b_2 client;
        if (callback != null) {
            client = new b_2(bFLog, this, callback);
        } else {
            client = new b_2(bFLog, this);
        }
        billingManager.billingClient = client;
        final g1_2 stateListener = new g1_2(billingManager, 3, this);
        client.e(stateListener);
        BillingManager restoreManager = new BillingManager();
        restoreManager.context = this;
        PurchaseAcknowledger restoreCallback = (PurchaseAcknowledger) restoreManager.purchaseListener;
        BillingOptions billingOptions = new BillingOptions(24);
        if (restoreCallback == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        b_2 restoreClient;
        if (restoreCallback != null) {
            restoreClient = new b_2(billingOptions, this, restoreCallback);
        } else {
            restoreClient = new b_2(billingOptions, this);
        }
        restoreManager.billingClient = restoreClient;
        restoreClient.e(new Ty(restoreManager, 2, this));
    }
}
