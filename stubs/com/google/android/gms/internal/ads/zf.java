// Stand-in for a Google Mobile Ads internal channel (not served).
package com.google.android.gms.internal.ads;

public class zf {
}
