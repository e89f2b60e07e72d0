// Stand-in for a Google Mobile Ads internal session (not served).
package com.google.android.gms.internal.ads;

public class Sy {
}
