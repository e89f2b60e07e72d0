// Stand-in for Google Mobile Ads mediation (the listener that forwards to the service, field s).
package com.google.android.gms.internal.ads;

public class ss implements G3.j_2 {
    public Object s;
}
