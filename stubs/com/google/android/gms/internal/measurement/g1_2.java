// Stand-in for the billing-connection listener App.onCreate hands its first billing client (kind 3).
// It has nothing to do once connected: purchases are restored by the dashboard.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.c_2;

public final class g1_2 implements c_2 {
    public g1_2(Object manager, int kind, Context context) {
    }

    @Override
    public void j(Y4.a_2 result) {
        Log.d("BillingClient", "connected: " + result);
    }

    @Override
    public void o() {
    }
}
