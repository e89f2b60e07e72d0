// Stand-in for Google Mobile Ads (the sender of a logged action).
package com.google.android.gms.internal.ads;

public class P7 {
    public final Jd client;

    public P7(Jd client) {
        this.client = client;
    }
}
