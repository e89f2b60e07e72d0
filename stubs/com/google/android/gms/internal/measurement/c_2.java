// Stand-in for a Firebase/Play measurement internal (not served): an event under evaluation.
package com.google.android.gms.internal.measurement;

public class c_2 {
    public b_2 b = new b_2();
}
