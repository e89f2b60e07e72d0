// Stand-in for a Google Mobile Ads internal error event (not served).
package com.google.android.gms.internal.ads;

public class mo {
    public mo(int kind, Object error) {
    }
}
