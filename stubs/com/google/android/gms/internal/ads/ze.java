// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a data source wrapping another.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ze implements m5_2 {
    public final Context context;
    public final m5_2 upstream;

    public ze(Context context, m5_2 upstream, Object config, int id, Ee owner, up listener) {
        this.context = context;
        this.upstream = upstream;
    }
}
