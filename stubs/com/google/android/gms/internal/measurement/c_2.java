// Stand-in for a Firebase/Play measurement internal (not served): an event under evaluation.
package com.google.android.gms.internal.measurement;

public class c_2 {
    public b_2 b = new b_2();

    public b_2 a = new b_2();
    public java.util.List<b_2> c = new java.util.ArrayList<>();
}
