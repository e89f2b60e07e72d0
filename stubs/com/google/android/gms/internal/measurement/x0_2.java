// Stand-in for the Firebase measurement EES config (not served).
package com.google.android.gms.internal.measurement;

public class x0_2 {
    public int size;

    public int l() {
        return size;
    }
}
