// Stand-in for the Google Mobile Ads internal executors (not served): both run their tasks on the main looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class Hd {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
    public static final Executor b = new Handler(Looper.getMainLooper())::post;
}
