// Stand-in for a Google Mobile Ads internal encoding (not served).
package com.google.android.gms.internal.ads;

public final class EB {
    public static final EB b = new EB();
}
