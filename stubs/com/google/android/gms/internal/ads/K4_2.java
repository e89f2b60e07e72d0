// Stand-in for a Google Mobile Ads internal runnable (not served).
package com.google.android.gms.internal.ads;

public class K4_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public K4_2(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
