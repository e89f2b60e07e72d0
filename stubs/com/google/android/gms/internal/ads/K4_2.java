// Stand-in for a Google Mobile Ads internal runnable (not served).
package com.google.android.gms.internal.ads;

public class K4_2 implements Runnable {
    public K4_2(int kind, Object target, Object argument, boolean flag) {
    }

    @Override
    public void run() {
    }
}
