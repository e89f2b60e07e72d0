// Stand-in for Play Billing (the timeout of a client call, kind 25): tells the listener it timed out.
package com.google.android.gms.internal.ads;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.m_2;

public final class sx implements Runnable {
    public final b_2 client;
    public final int kind;
    public final a_2 listener;

    public sx(b_2 client, int kind, a_2 listener) {
        this.client = client;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(m_2.timeout);
    }
}
