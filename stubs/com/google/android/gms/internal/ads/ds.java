// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): request details.
package com.google.android.gms.internal.ads;

import java.util.List;

public class ds {
    public List d;
}
