// Stand-in for androidx's activity recreator lifecycle check (package-private in the served core 1.6.0).
package app.emoji;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class PurchaseRestoreTask implements Application.ActivityLifecycleCallbacks {
    public Object token;
    public Activity activity;

    public PurchaseRestoreTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    /**
     * This is empty here, whereas androidx's check may queue a stop of the recreated activity from
     * this callback.
     */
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
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}
