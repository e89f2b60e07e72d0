// Stand-in for a Play Billing log payload (not served); only the members the app calls.
package com.google.android.gms.internal.play_billing;

public class B0_2 {
    public static D_2 q() {
        return new D_2(new B0_2());
    }

    public static void o(B0_2 payload, G0_2 status) {
    }

    public static void p(B0_2 payload, int call) {
    }
}
