// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): its logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Nd {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
