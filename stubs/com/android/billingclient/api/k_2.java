// Stand-in for Play Billing (the client's log record of a failed call).
package com.android.billingclient.api;

import Y4.a_2;

public final class k_2 {
    public final int reason;
    public final int call;
    public final a_2 result;

    private k_2(int reason, int call, a_2 result) {
        this.reason = reason;
        this.call = call;
        this.result = result;
    }

    public static k_2 a(int reason, int call, a_2 result) {
        return new k_2(reason, call, result);
    }

    /** The reason code the client logs a failed setup under. */
    public static final int a = 2;

    /** The record of a call that went through. */
    public static k_2 b(int call) {
        return new k_2(0, call, m_2.OK);
    }
}
