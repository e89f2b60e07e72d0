// Stand-in for a Google Mobile Ads internal byte helper (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public final class t_2 {
    // The big-endian int of the four bytes at offset.
    public static int g(int offset, byte[] data) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }
}
