// Stand-in for a Google Mobile Ads internal adapter failure (not served).
package com.google.android.gms.internal.ads;

public class ns extends Exception {
    public ns(Throwable cause) {
        super(cause);
    }
}
