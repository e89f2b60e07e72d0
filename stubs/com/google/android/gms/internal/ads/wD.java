// Stand-in for a Google Mobile Ads internal future supplier (not served).
package com.google.android.gms.internal.ads;

public interface wD {
    Object c();
}
