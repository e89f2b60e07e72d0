// Stand-in for a Google Mobile Ads internal signals note (not served).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class nq {
    public nq(String json, int kind, Bundle extras) {
    }
}
