/*
 * Forwards an ad load outcome to either a StartActivity or a StartupAds holder, chosen by kind.
 * For StartActivity the awaitingAd flag is cleared before anything else happens, so only the first
 * outcome of a wait moves the screen on, and a later callback finds the flag false. Failures open
 * the next screen directly, while successes post an InterstitialShowTask.
 */
package app.start;

import android.os.Handler;
import android.os.Looper;

import com.example.eaglegallery.ui.activities.StartActivity;

import aderrors.AdLoadError;
import ads.AdCloseCallback;
import ads.LoadCallbackBase;
import startup.StartupAds;

/**
 * Ad load callback shared by several owners, dispatched on `kind`:
 *   0 = StartActivity, shows the ad after one second if still awaited
 *   1 = StartActivity, keeps the ad in sessionHelper when it is no longer awaited
 *   other = StartupAds, stores the loaded ad
 */
public final class StartAdCallback extends LoadCallbackBase {
    public final int kind;
    public final Object target;

    public StartAdCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        switch (kind) {
            case 0: {
                StartActivity activity = (StartActivity) target;
                // Opens the next screen only if the activity is still waiting; otherwise the
                // failure changes nothing.
                if (activity.awaitingAd) {
                    activity.awaitingAd = false;
                    activity.openNextScreen();
                }
                break;
            }
            case 1: {
                // Clears any kept ad first, so a failed load does not leave an earlier ad in
                // sessionHelper.
                StartActivity.sessionHelper.pendingAd = null;
                StartActivity activity = (StartActivity) target;
                if (activity.awaitingAd) {
                    activity.awaitingAd = false;
                    activity.openNextScreen();
                }
                break;
            }
            default: {
                ((StartupAds) target).loadedAd = null;
                break;
            }
        }
    }

    @Override
    public final void onLoaded(Object object) {
        final AdCloseCallback ad = (AdCloseCallback) object;
        switch (kind) {
            case 0: {
                StartActivity activity = (StartActivity) target;
                if (activity.awaitingAd) {
                    activity.awaitingAd = false;
                    // The one-second delay runs on the main Looper, whereas kind 1 waits 500 ms on
                    // the calling thread's Looper.
                    new Handler(Looper.getMainLooper()).postDelayed(new InterstitialShowTask(activity, ad, 0), 1000);
                }
                break;
            }
            case 1: {
                StartActivity activity = (StartActivity) target;
                if (activity.awaitingAd) {
                    activity.awaitingAd = false;
                    new Handler().postDelayed(new InterstitialShowTask(activity, ad, 1), 500);
                } else {
                    StartActivity.sessionHelper.pendingAd = ad;
                }
                break;
            }
            default: {
                ((StartupAds) target).loadedAd = ad;
                break;
            }
        }
    }
}
