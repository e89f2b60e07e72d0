// Stand-in for a Google Mobile Ads internal queued request (not served).
package com.google.android.gms.internal.ads;

public class yr {
}
