// Stand-in for a Play Billing internal runnable (not served).
package com.android.billingclient.api;

public class i_2 implements Runnable {
    public i_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
