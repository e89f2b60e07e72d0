// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a receiver of two strings.
package com.google.android.gms.internal.ads;

public interface lj {
    void A(String first, String second);
}
