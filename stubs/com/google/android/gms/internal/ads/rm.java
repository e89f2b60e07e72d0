// Stand-in for a Google Mobile Ads internal runnable (not served).
package com.google.android.gms.internal.ads;

public class rm implements Runnable {
    public final Object target;
    public final int kind;

    public rm(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
