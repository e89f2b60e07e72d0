// Stand-in for a Firebase measurement params message (not served); only the members the app calls.
package com.google.android.gms.internal.measurement;

public class G0_2 {
    public static F0_2 p() {
        return new F0_2();
    }

    public static void A(long timestamp, G0_2 message) {
    }

    public byte[] b() {
        return new byte[0];
    }
}
