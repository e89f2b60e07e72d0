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

    public static void f(String message) {
        Log.w("Ads", message);
    }

    public static void g(String message) {
        Log.e("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.i("Ads", message, error);
    }
}
