// Stand-in for a Google Mobile Ads internal event listener (not served).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public interface p9 {
    void x(Bundle bundle, String text);
}
