// Stand-in for a Google Mobile Ads internal timestamp seeker (not served).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface pH {
    oH a(rH input, long targetTimestamp) throws IOException;

    void c();
}
