// Stand-in for Google Mobile Ads (InterstitialAd). A load answers no-fill at once on the main
// looper; a held ad's show reports shown, then dismissed. Other names of this class extend it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import aderrors.AdLoadError;

public class InterstitialAd {
    public w3.p_2 fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, F3.b_2 callback) {
        AdLoadError.answerNoFill(callback::b);
    }

    public void setFullScreenContentCallback(w3.p_2 callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.d();
            fullScreenContentCallback.a();
        }
    }
}
