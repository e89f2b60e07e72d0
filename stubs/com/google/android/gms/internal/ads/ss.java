// Stand-in for a Google Mobile Ads internal value (not served).
package com.google.android.gms.internal.ads;

public class ss {
}
