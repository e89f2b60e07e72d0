// Stand-in for Play Billing (AcknowledgePurchaseResponseListener).
package com.android.billingclient.api;

public interface a_2 {
    void a(Y4.a_2 result);
}
