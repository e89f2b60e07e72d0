// Stand-in for a Google Mobile Ads internal byte sink (not served).
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public class U1 implements LB {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Override
    public void b(byte[] bytes, int length, EB encoding) {
        out.write(bytes, 0, length);
    }
}
