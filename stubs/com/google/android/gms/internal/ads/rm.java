// Stand-in for a Google Mobile Ads internal runnable (not served).
package com.google.android.gms.internal.ads;

public class rm implements Runnable {
    public rm(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
