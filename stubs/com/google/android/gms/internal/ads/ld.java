// Stand-in for a Google Mobile Ads internal measurement bridge (not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface ld {
    Object m(Context context, String method);
}
