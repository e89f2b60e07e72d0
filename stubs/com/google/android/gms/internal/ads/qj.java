// Stand-in for a Google Mobile Ads internal listener registration (not served).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class qj {
    public qj(Object listener, Executor executor) {
    }
}
