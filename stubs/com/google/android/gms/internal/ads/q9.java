// Stand-in for a Google Mobile Ads internal app event listener (not served).
package com.google.android.gms.internal.ads;

public interface q9 {
    void e1(String first, String second);
}
