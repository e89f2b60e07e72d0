// Stand-in for a Firebase/Play measurement internal (not served): a script value.
package com.google.android.gms.internal.measurement;

public interface o_2 {
    /** The undefined value. */
    o_2 i = new o_2() {
    };
}
