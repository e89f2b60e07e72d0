// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): an ad error.
package com.google.android.gms.internal.ads;

public class Mm {
    public int b;
    public Object d;
    public Object e;

    public Object b() {
        return this;
    }
}
