// Stand-in for a Google Mobile Ads internal control (not served).
package com.google.android.gms.internal.ads;

public class zG {
}
