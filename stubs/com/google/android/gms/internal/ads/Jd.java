// Stand-in for Google Mobile Ads (its client utilities: a handler and an action logger).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Jd {
    public static final Eu b = new Eu();

    public static void l(Context context, String version, Bundle event, P7 sender) {
        Log.d("Ads", "event " + event + " (" + version + ")");
    }
}
