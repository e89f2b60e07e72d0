// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a mediation adapter holder.
package com.google.android.gms.internal.ads;

public class Va {
    public Object s;
}
