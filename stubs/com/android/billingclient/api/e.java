// Stand-in for Play Billing (PurchasesUpdatedListener).
package com.android.billingclient.api;

import java.util.List;

public interface e {
    void d(Y4.a_2 result, List<Purchase> purchases);
}
