// Stand-in for a Google Mobile Ads internal error event (not served).
package com.google.android.gms.internal.ads;

public class mo {
    public final int kind;
    public final Object error;

    public mo(int kind, Object error) {
        this.kind = kind;
        this.error = error;
    }
}
