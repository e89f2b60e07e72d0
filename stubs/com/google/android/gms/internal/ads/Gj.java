// Stand-in for a Google Mobile Ads internal show failure (not served).
package com.google.android.gms.internal.ads;

public class Gj extends Exception {
    public Gj(Throwable cause) {
        super(cause);
    }
}
