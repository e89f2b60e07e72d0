// Stand-in for a Google Mobile Ads internal result listener (not served).
package com.google.android.gms.internal.ads;

public interface x1_2 {
    void c(y1 result);
}
