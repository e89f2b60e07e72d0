// Stand-in for a Google Mobile Ads internal mediation callback (not served).
package com.google.android.gms.internal.ads;

public interface hx {
    void n(Mm error);
}
