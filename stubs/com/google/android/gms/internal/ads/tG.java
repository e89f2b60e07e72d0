// Stand-in for a Google Mobile Ads internal part source (not served).
package com.google.android.gms.internal.ads;

public class tG {
}
