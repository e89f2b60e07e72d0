// Stand-in for a Firebase measurement internal statement (not served).
package com.google.android.gms.internal.measurement;

public class Z0_2 {
    public o_2 value;
}
