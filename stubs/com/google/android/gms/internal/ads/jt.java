// Stand-in for a Google Mobile Ads internal task (not served).
package com.google.android.gms.internal.ads;

public interface jt {
    void h0(boolean success);

    boolean j();

    void c(Throwable error);

    lt l();
}
