// Stand-in for Play Billing (BillingClientStateListener): j = setup finished, o = disconnected.
package com.android.billingclient.api;

public interface c_2 {
    void j(Y4.a_2 result);

    void o();
}
