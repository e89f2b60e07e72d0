// Stand-in for Google Mobile Ads (its main-thread handler).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class Eu extends Handler {
    public Eu() {
        super(Looper.getMainLooper());
    }

    public Eu(Looper looper, int kind, boolean async) {
        super(looper);
    }
}
