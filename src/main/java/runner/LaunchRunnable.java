/*
 * Shows the ad held in controller.queue on the controller's activity, if there is one.
 */
package runner;

import android.app.Activity;

import app.ads.AdController;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Kind 9: shows the interstitial that the controller preloaded, on its activity, once.
 */
public final class LaunchRunnable implements Runnable {
    public final AdController controller;
    public final int kind;

    public LaunchRunnable(AdController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        InterstitialAd ad = (InterstitialAd) controller.queue;
        if (ad != null) {
            // The queue is cleared before showing, so a later run finds nothing until a new ad is
            // stored.
            controller.queue = null;
            ad.show((Activity) controller.activity);
        }
    }
}
