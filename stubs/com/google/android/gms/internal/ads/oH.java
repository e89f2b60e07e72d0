// Stand-in for a Google Mobile Ads internal seek result (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class oH {
    public static final oH d = new oH(-9223372036854775807L, -1L, -3);

    public oH(long timeUs, long position, int type) {
    }
}
