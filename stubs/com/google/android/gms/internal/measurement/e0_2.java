// Stand-in for a Firebase measurement internal platform module (not served).
package com.google.android.gms.internal.measurement;

public class e0_2 implements o_2 {
    public static final e0_2 s = new e0_2();
}
