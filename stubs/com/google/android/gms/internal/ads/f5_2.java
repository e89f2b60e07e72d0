// Stand-in for a Google Mobile Ads internal session holder (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class f5_2 {
    public Object u;
}
