// Stand-in for the Google Mobile Ads internal activity tracker (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class Q5 implements Application.ActivityLifecycleCallbacks {
    public final Object u = new Object();
    public final List<Object> x = new ArrayList<>();
    public Activity s;
    public Application t;
    public boolean A;
    public long B;

    // Keeps the activity that is in front.
    public void a(Activity activity) {
        synchronized (u) {
            s = activity;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        a(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        a(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        a(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (u) {
            if (s == activity) {
                s = null;
            }
        }
    }
}
