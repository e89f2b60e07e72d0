// Stand-in for Google Mobile Ads (the feature flags): every flag is off, so work stays on the
// calling thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class F7 {
    /** Initialize on a background thread. */
    public static final C7 A8 = new C7(Boolean.FALSE);
    /** Load ads on a background thread. */
    public static final C7 B8 = new C7(Boolean.FALSE);
    public static final C7 I8 = new C7(Boolean.FALSE);
    public static final C7 v0 = new C7(0);
    public static final C7 N8 = new C7(0L);
    public static final C7 v8 = new C7(Boolean.FALSE);
    public static final C7 X3 = new C7(Boolean.FALSE);
    public static final C7 F0 = new C7(0L);
    public static final C7 p4 = new C7(Boolean.FALSE);
    public static final C7 y0 = new C7(Boolean.FALSE);
    public static final C7 W5 = new C7(Boolean.FALSE);
    public static final C7 s4 = new C7(0);

    /** Makes sure the flags are read. */
    public static void b(Context context) {
    }
}
