// Stand-in for a Play Billing log status (not served); only the members the app calls.
package com.google.android.gms.internal.play_billing;

public class G0_2 {
    public static D_2 r() {
        return new D_2(new G0_2());
    }

    public static void n(G0_2 status, int code) {
    }

    public static void o(G0_2 status, String message) {
    }

    public static void q(G0_2 status, int reason) {
    }

    public static void p(G0_2 status, String detail) {
    }
}
