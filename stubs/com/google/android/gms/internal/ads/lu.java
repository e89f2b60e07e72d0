// Stand-in for a Google Mobile Ads internal timing listener (not served).
package com.google.android.gms.internal.ads;

public interface lu {
    void i(int type, String message, long startMs);

    void d(int type, long startMs);
}
