// Stand-in for the Google Mobile Ads dynamite module loader (not served): no module is ever found.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;

public class Pd {
    public static Pd I(Context context) {
        return new Pd();
    }

    public IBinder b(String className) {
        return null;
    }
}
