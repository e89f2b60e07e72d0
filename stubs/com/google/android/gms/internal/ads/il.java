// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a wrapper sharing a pool.
package com.google.android.gms.internal.ads;

public class il {
    public final Object pool;
    public final int kind;

    public il(Object pool, int kind) {
        this.pool = pool;
        this.kind = kind;
    }
}
