// Stand-in for a Firebase measurement param builder (not served).
package com.google.android.gms.internal.measurement;

public class I0_2 {
    public void h(String name) {
    }
}
