// Stand-in for a Google Mobile Ads internal view listener (not served).
package com.google.android.gms.internal.ads;

public class lt {
}
