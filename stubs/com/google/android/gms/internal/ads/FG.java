// Stand-in for a Google Mobile Ads internal request queue (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public abstract class FG {
    public Object w;
    public Object v = new ArrayDeque<Object>();
    public int s;

    public abstract void d();
}
