// Stand-in for a Google Mobile Ads internal extractor input (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public abstract class rH {
    public long u;
    public long v;

    public abstract boolean H(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    public abstract boolean C(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
