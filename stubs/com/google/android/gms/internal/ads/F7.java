// Stand-in for the Google Mobile Ads internal flag list (not served); only the flags the app reads.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class F7 {
    public static final C7 v0 = new C7("v0", 0);
    public static final C7 N8 = new C7("N8", 0L);
    public static final C7 v8 = new C7("v8", false);
    public static final C7 X3 = new C7("X3", false);
    public static final C7 F0 = new C7("F0", 0L);
    public static final C7 p4 = new C7("p4", false);
    public static final C7 I8 = new C7("I8", false);
    public static final C7 y0 = new C7("y0", false);
    public static final C7 W5 = new C7("W5", false);
    public static final C7 s4 = new C7("s4", 0);

    // Registers the flags for the context; the stand-in keeps every flag at its default.
    public static void b(Context context) {
    }
}
