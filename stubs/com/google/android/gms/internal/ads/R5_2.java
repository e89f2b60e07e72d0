// Stand-in for a Google Mobile Ads internal activity callback (not served).
package com.google.android.gms.internal.ads;

public interface R5_2 {
}
