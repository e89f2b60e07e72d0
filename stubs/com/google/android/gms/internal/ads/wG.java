// Stand-in for a Google Mobile Ads internal message part reader (not served).
package com.google.android.gms.internal.ads;

public interface wG {
    sw k(int primaryKey, zf channel, int[] partIds);
}
