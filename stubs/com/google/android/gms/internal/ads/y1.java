// Stand-in for a Google Mobile Ads internal result (not served).
package com.google.android.gms.internal.ads;

public class y1 {
}
