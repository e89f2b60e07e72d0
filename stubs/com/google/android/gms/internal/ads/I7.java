// Stand-in for a Google Mobile Ads internal config (not served).
package com.google.android.gms.internal.ads;

public class I7 {
}
