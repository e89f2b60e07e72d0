// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a mediation load callback.
package com.google.android.gms.internal.ads;

public interface Id {
    void n(Mm error);
}
