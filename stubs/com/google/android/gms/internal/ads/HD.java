// Stand-in for a Google Mobile Ads internal provider (not served).
package com.google.android.gms.internal.ads;

public interface HD {
    Object c();
}
