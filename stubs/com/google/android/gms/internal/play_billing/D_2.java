// Stand-in for a Play Billing log message builder (not served).
package com.google.android.gms.internal.play_billing;

public class D_2 {
    public Object t;

    public D_2(Object message) {
        this.t = message;
    }

    public void c() {
    }

    public Object a() {
        return t;
    }
}
