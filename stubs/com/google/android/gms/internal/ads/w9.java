// Stand-in for a Google Mobile Ads internal handler (not served).
package com.google.android.gms.internal.ads;

public class w9 {
}
