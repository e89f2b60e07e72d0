// Stand-in for a Google Mobile Ads internal platform utility (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class Lo {
    public static final int a = Build.VERSION.SDK_INT;
    public static final byte[] f = new byte[0];
}
