// Stand-in for a Google Mobile Ads internal ad signals holder (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class y2_2 {
    public Signals b;

    // Adds the signal string to the query as the "ms" parameter.
    public static Uri c(Uri uri, String signals) throws z2_2 {
        if (signals == null) {
            throw new z2_2("No signals");
        }
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }

    public interface Signals {
        String d(Context context);
    }

    public y2_2() {
    }

    public y2_2(x2 provider) {
    }
}
