// Stand-in for a Google Mobile Ads internal signal session (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public abstract class tn {
    public boolean t;
    public Object s;
    public Object y;
    public Object A;

    public abstract void b();
}
