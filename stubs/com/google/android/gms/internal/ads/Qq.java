// Stand-in for a Google Mobile Ads internal listener (not served).
package com.google.android.gms.internal.ads;

public interface Qq {
    void d(Object target);
}
