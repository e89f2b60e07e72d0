// Stand-in for a Firebase measurement internal require function (not served).
package com.google.android.gms.internal.measurement;

public class e4_2 implements o_2 {
    public e4_2(A1_2 modules) {
    }
}
