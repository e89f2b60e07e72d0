// Stand-in for a Google Mobile Ads internal analytics event (not served).
package com.google.android.gms.internal.ads;

public class kE {
}
