// Stand-in for a Google Mobile Ads internal mediation loader (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class lo {
    public Object a;
    public Object b;
}
