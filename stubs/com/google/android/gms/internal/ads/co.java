// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the offline ping store.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class co {
    public Context s;
}
