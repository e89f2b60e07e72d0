// Stand-in for a Google Mobile Ads internal mediation interstitial (not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface Hj {
    void d(boolean immersive, Context context, oi callback) throws Gj;
}
