// Stand-in for a Google Mobile Ads internal adapter config (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class Do {
    public Object d;
}
