// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a listener that is told a string.
package com.google.android.gms.internal.ads;

public class Lm {
    public Lm u;

    public void d(String value) {
    }
}
