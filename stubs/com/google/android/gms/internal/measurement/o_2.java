// Stand-in for a Firebase/Play measurement internal (not served): a script value.
package com.google.android.gms.internal.measurement;

public interface o_2 {
}
