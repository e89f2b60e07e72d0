// Stand-in for a Google Mobile Ads internal executors (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class Vd {
    public static final Executor f = Runnable::run;
}
