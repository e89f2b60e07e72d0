// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a value consumer.
package com.google.android.gms.internal.ads;

public interface os {
    void a(Object value);
}
