// Stand-in for a Google Mobile Ads internal list builder (not served).
package com.google.android.gms.internal.ads;

public class cw {
    private final sw list = new sw();

    public static cw p() {
        return new cw();
    }

    public void a(Object item) {
        list.add(item);
    }

    public sw g() {
        return list;
    }
}
