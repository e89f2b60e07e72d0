// Stand-in for a Google Mobile Ads internal signals request (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import app.ads.AdRequestInfo;

public class yd {
    public String s;
    public Object t;
    public Object u;
    public AdRequestInfo v;
}
