// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): an object pool of a fixed size.
package com.google.android.gms.internal.ads;

public class gn {
    public final int size;

    public gn(int size) {
        this.size = size;
    }
}
