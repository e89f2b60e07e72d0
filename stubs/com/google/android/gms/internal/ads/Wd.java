// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a future that fails with an error.
package com.google.android.gms.internal.ads;

public class Wd {
    public void d(Object error) {
    }
}
