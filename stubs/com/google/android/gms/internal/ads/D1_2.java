// Stand-in for a Google Mobile Ads internal callback interface (not served).
package com.google.android.gms.internal.ads;

public interface D1_2 {
    xx b_5();
}
