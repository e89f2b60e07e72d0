// Stand-in for a Google Mobile Ads internal factory (not served).
package com.google.android.gms.internal.ads;

public interface zD {
    Object c();
}
