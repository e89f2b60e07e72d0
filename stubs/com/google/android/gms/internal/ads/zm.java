// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served).
package com.google.android.gms.internal.ads;

public class zm {
    public boolean C;
}
