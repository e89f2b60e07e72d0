// Stand-in for an extractor input of the ExoPlayer copy inside Google Mobile Ads (not served).
package com.google.android.gms.internal.ads;

import java.io.EOFException;

public interface Y3_2 {
    boolean c(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedException;
}
