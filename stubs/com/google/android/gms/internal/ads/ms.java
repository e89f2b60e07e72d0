// Stand-in for a Google Mobile Ads internal availability check (not served).
package com.google.android.gms.internal.ads;

public interface ms {
    boolean b();
}
