// Stand-in for a Google Mobile Ads internal message (not served).
package com.google.android.gms.internal.ads;

public interface mB {
    byte[] e() throws XB;
}
