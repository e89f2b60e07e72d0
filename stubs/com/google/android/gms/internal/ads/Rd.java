// Stand-in for a Google Mobile Ads internal version info (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class Rd {
    public int u;
}
