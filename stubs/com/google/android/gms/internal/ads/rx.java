// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a future callback.
package com.google.android.gms.internal.ads;

public interface rx {
    void g(Object result);

    void u(Throwable error);
}
