// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the configuration a data source is built from.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Ee {
    public Context u;
    public Object I;
    public int J;
    public static Object O;
}
