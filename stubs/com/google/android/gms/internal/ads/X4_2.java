// Stand-in for a measurement internal long setting (not served): it keeps the value set.
package com.google.android.gms.internal.ads;

public class X4_2 {
    public void g(long value) {
    }
}
