// Stand-in for a Google Mobile Ads internal callback (not served).
package com.google.android.gms.internal.ads;

public class oi {
}
