// Stand-in for a Google Mobile Ads internal message handler (not served).
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface aa {
    void a(String name, Map params);
}
