// Stand-in for a Firebase measurement param (not served).
package com.google.android.gms.internal.measurement;

public final class J0_2 {
    public static I0_2 p() {
        return new I0_2();
    }
}
