// Stand-in for Play Billing (SkuDetailsResponseListener).
package com.android.billingclient.api;

import java.util.ArrayList;

public interface f_2 {
    void c(Y4.a_2 result, ArrayList<SkuDetails> skuDetails);
}
