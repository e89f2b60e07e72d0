// Stand-in for a Google Mobile Ads internal dynamite load failure (not served).
package com.google.android.gms.internal.ads;

public class Od extends Exception {
    public Od(Throwable cause) {
        super(cause);
    }
}
