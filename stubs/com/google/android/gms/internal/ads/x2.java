// Stand-in for the Google Mobile Ads ad service provider (not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class x2 {
    public final Context context;
    public final String adUnitId;

    public x2(Context context, String adUnitId, boolean flag) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public static void s(Context context, boolean flag) {
    }
}
