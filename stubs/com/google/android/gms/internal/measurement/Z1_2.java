// Stand-in for a Firebase/Play measurement internal (not served): an event as a script value.
package com.google.android.gms.internal.measurement;

public class Z1_2 implements o_2 {
    public final c_2 event;

    public Z1_2(c_2 event) {
        this.event = event;
    }
}
