package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;

import app.ads.AdController;
import app.collage.CollageDialogClickListener;

import app.emoji.PurchaseRestoreTask;

/**
 * Runnable whose action is picked by kind; first and second hold what that kind works on.
 */
public class sx implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the same fields as the four-argument constructor; only the argument order differs.
     */
    public sx(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public sx(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Kinds other than 3, 4, 19 and 20 fall through and do nothing.
        switch (kind) {
            case 3:
                // Marks the activity token being recreated, so the lifecycle check knows it.
                ((PurchaseRestoreTask) first).token = second;
                return;
            case 4:
                ((Application) first).unregisterActivityLifecycleCallbacks((PurchaseRestoreTask) second);
                return;
            case 19:
            case 20: {
                // The ad wait of an editor's exit is over: the dialog goes, the ad shows and the
                // screen closes (19 the photo editor, 20 the collage's exit listener).
                ((ProgressDialog) second).dismiss();
                // Kind 19 holds the activity itself in first; kind 20 holds the listener, whose
                // activity is used.
                Activity activity = kind == 19 ? (Activity) first : ((CollageDialogClickListener) first).activity;
                new AdController(activity, activity).showInterstitial(true);
                activity.finish();
                return;
            }
            default:
        }
    }
}
