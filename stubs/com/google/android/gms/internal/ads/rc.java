// Stand-in for a Google Mobile Ads internal device note (not served).
package com.google.android.gms.internal.ads;

public class rc {
}
