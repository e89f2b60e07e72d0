// Stand-in for a Google Mobile Ads internal device note builder (not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class qc {
    public final rc previous;

    public qc(Context context) {
        this(context, null);
    }

    public qc(Context context, rc previous) {
        this.previous = previous;
    }

    public rc a() {
        return previous != null ? previous : new rc();
    }
}
