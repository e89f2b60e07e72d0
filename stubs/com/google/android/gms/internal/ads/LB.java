// Stand-in for a Google Mobile Ads internal byte sink (not served).
package com.google.android.gms.internal.ads;

public interface LB {
    void b(byte[] bytes, int length, EB encoding);
}
