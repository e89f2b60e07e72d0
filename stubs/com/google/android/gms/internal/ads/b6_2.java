// Stand-in for Google Mobile Ads (AppOpenAd): a = load, which answers no-fill at once on the main
// looper; b(activity) = show, reporting shown then dismissed to the callback in b.s.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import aderrors.AdLoadError;

public class b6_2 {
    public final Slot b = new Slot();

    public static final class Slot {
        public w3.p_2 s;
    }

    public static void a(Context context, String adUnitId, AdRequest request, F3.b_2 callback) {
        AdLoadError.answerNoFill(callback::b);
    }

    public void b(Activity activity) {
        if (b.s != null) {
            b.s.d();
            b.s.a();
        }
    }
}
