// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a data source factory.
package com.google.android.gms.internal.ads;

public interface l5_2 {
    m5_2 b_3();
}
