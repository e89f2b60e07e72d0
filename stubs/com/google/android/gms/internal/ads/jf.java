// Stand-in for a Google Mobile Ads internal JavaScript engine (not served).
package com.google.android.gms.internal.ads;

public interface jf extends aa {
    void F0(String name, w9 handler);
}
