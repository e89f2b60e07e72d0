// Stand-in for a Google Mobile Ads internal signals failure (not served).
package com.google.android.gms.internal.ads;

public class z2_2 extends Exception {
    public z2_2(String message) {
        super(message);
    }
}
