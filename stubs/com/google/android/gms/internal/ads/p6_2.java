// Stand-in for a Google Mobile Ads internal service connection (not served).
package com.google.android.gms.internal.ads;

public interface p6_2 {
    void l();
}
