// Stand-in for a Google Mobile Ads internal flag set (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import android.util.SparseBooleanArray;

public class a_2 {
    public final SparseBooleanArray a = new SparseBooleanArray();

    public int a(int index) {
        return a.keyAt(index);
    }
}
