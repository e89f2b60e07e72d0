/*
 * Keeps one app-open ad cached and shows it when the observed lifecycle reaches ON_START, unless
 * sessionManager reports a purchase. The activity callbacks keep currentActivity up to date, and
 * onStart uses it to choose between loading and showing. An ad counts as fresh while less than
 * 14400000 ms (four hours) have passed since loadTime. loadAd makes no request while a fresh ad is
 * cached, and onStart shows only a fresh ad, and only when isShowingAd is false.
 */
package com.example.eaglegallery.ads;

import app.ads2.LoadCallback;
import app.ads2.FullScreenAdapter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.eaglegallery.session.SharePrefs;
import com.example.eaglegallery.ui.activities.StartActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.internal.ads.b6_2;

import java.util.Date;

import config.AdConfig;

import request.AdLoadRequest;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static boolean adsEnabled = true;
    public static boolean isShowingAd;
    public App app;
    public b6_2 appOpenAd;
    public LoadCallback loadCallback;
    public long loadTime;
    public Activity currentActivity;
    public static boolean appOpenAdEnabled = true;

    public SharePrefs sessionManager;

    public final void loadAd() {
        if (appOpenAd != null) {
            // Example: an ad loaded 3 hours ago (10800000 ms) returns here, while after 5 hours
            // (18000000 ms) a new request is made.
            if (new Date().getTime() - loadTime < 14400000) {
                return;
            }
        }
        loadCallback = new LoadCallback(this, 0);
        AdConfig adConfig = new AdConfig(8);
        AdLoadRequest adRequest = new AdLoadRequest(adConfig);
        String description = app.getResources()
                .getString(2131886409);
        b6_2.a(this.app, description, adRequest, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!sessionManager.isPurchased()) {
            // On these two screens nothing is shown; the load call does nothing while a fresh ad
            // is cached.
            if ((currentActivity instanceof StartActivity) || currentActivity instanceof AdActivity) {
                loadAd();
            } else {
                if (!isShowingAd && appOpenAd != null && new Date().getTime() - loadTime < 14400000) {
                    Log.d("AppOpenManager", "Will show ad.");

                    appOpenAd.b.s = new FullScreenAdapter(this, 0);
                    appOpenAd.b(this.currentActivity);
                } else {
                    Log.d("AppOpenManager", "Can not show ad.");
                    loadAd();
                }
            }
        }

        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the current one; the next start or
        // resume sets it again.
        currentActivity = null;
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
    }
}
