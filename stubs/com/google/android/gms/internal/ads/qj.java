// Stand-in for a Google Mobile Ads internal listener registration (not served).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class qj {
    public final Object listener;
    public final Executor executor;

    public qj(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
