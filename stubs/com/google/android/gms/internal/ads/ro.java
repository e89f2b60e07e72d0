// Stand-in for a Google Mobile Ads internal timestamp adjuster (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class ro {
    public long offset;

    public long b(long timestamp) {
        return timestamp + offset;
    }
}
