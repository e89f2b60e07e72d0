// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): an offline ping.
package com.google.android.gms.internal.ads;

public class E1_2 {
    public long s;
    public int t;
    public Object u;
    public Object v;
}
