// Stand-in for a Google Mobile Ads internal byte array data source (not served).
package com.google.android.gms.internal.ads;

import com.google.android.exoplayer2.upstream.ByteArrayDataSource;

public class Fe implements m5_2 {
    public Fe(ByteArrayDataSource source, int length, m5_2 upstream) {
    }
}
