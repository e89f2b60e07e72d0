// Stand-in for a Google Mobile Ads internal cached device note (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class sc {
    public final long a;
    public final rc b;

    public sc(rc note) {
        this.a = System.currentTimeMillis();
        this.b = note;
    }
}
