// Stand-in for a Play Billing internal runnable (not served).
package com.android.billingclient.api;

public class i_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
