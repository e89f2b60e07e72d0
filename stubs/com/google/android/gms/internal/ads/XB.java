// Stand-in for a Google Mobile Ads internal (protocol buffer parse failure, not served).
package com.google.android.gms.internal.ads;

public class XB extends Exception {
}
