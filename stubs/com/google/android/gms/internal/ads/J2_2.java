// Stand-in for a Google Mobile Ads internal cache writer (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public class J2_2 {
    public Future<?> k;
    public mB j;
}
