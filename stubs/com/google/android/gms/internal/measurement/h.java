// Stand-in for a Firebase/Play measurement internal (not served): a numeric script value.
package com.google.android.gms.internal.measurement;

public class h implements o_2 {
    public Double s;

    public h(Double s) {
        this.s = s;
    }
}
