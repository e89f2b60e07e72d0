// Stand-in for Play Billing's service connection (not served); only the members the app calls.
package com.android.billingclient.api;

import Y4.a_2;

public class j_2 {
    public final Object s = new Object();
    public b_2 u;

    public void a(a_2 result) {
    }
}
