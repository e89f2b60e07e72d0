// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a consumer.
package com.google.android.gms.internal.ads;

public interface cj {
    void l(Object value);
}
