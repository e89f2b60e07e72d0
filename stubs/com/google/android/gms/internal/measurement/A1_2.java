// Stand-in for a Firebase measurement internal module holder (not served).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class A1_2 {
    public final Object t = new HashMap<String, Object>();

    public A1_2(int kind) {
    }
}
