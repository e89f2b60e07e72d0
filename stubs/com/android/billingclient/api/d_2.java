// Stand-in for Play Billing (PurchasesResponseListener).
package com.android.billingclient.api;

import java.util.List;

public interface d_2 {
    void b(Y4.a_2 result, List<Purchase> purchases);
}
