// Stand-in for a Google Mobile Ads internal futures helper (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public final class kv {
    public static xx p0(Object future, long timeout, TimeUnit unit, Object scheduler) {
        return (xx) future;
    }
}
