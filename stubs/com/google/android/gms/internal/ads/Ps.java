// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a database transaction body.
package com.google.android.gms.internal.ads;

public interface Ps {
    Object l_4(Object database);
}
