// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a data source.
package com.google.android.gms.internal.ads;

public interface m5_2 {
}
