// Stand-in for the Google Mobile Ads ad service provider (not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class x2 {
    public x2(Context context, String adUnitId, boolean flag) {
    }

    public static void s(Context context, boolean flag) {
    }
}
