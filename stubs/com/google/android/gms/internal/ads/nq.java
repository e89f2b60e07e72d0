// Stand-in for a Google Mobile Ads internal signals note (not served).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class nq {
    public final String json;
    public final int kind;
    public final Bundle extras;

    public nq(String json, int kind, Bundle extras) {
        this.json = json;
        this.kind = kind;
        this.extras = extras;
    }
}
