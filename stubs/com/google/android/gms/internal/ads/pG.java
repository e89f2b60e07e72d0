// Stand-in for a Google Mobile Ads internal message list (not served).
package com.google.android.gms.internal.ads;

public class pG {
    public pG(zG control) {
    }
}
