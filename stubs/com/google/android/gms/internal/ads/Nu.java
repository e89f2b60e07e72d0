// Stand-in for a Google Mobile Ads internal overlay event (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class Nu {
    public int a;
    public String b;
}
