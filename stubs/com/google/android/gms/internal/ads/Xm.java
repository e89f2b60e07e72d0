// Stand-in for a Google Mobile Ads internal request (not served).
package com.google.android.gms.internal.ads;

public class Xm extends Zm {
}
