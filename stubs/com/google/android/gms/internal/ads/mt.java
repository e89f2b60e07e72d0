// Stand-in for a Google Mobile Ads internal task source (not served).
package com.google.android.gms.internal.ads;

public interface mt {
    void a(jt task);

    void g();
}
