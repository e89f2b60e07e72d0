// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): reads the system clock reference of an MPEG-PS pack header.
package com.google.android.gms.internal.ads;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class U0_2 {
    /** Returns the 33-bit SCR base of the pack header at the buffer's position, or C.TIME_UNSET. */
    public static long c(ParsableByteArray buffer) {
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scr = new byte[9];
        buffer.readBytes(scr, 0, 9);
        buffer.setPosition(buffer.getPosition() - 9);
        if ((scr[0] & 0xC4) != 0x44 || (scr[2] & 4) != 4 || (scr[4] & 4) != 4 || (scr[5] & 1) != 1 || (scr[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        return ((scr[0] & 0x38L) >> 3) << 30 | (scr[0] & 3L) << 28 | (scr[1] & 0xFFL) << 20
                | ((scr[2] & 0xF8L) >> 3) << 15 | (scr[2] & 3L) << 13 | (scr[3] & 0xFFL) << 5 | (scr[4] & 0xF8L) >> 3;
    }

    /** The same for the SDK's own byte array: the SCR base at its read position, or C.TIME_UNSET. */
    public static long d(f0_2 buffer) {
        int start = buffer.c;
        if (buffer.d - start < 9) {
            return -9223372036854775807L;
        }
        byte[] scr = buffer.b;
        return ((scr[start] & 0x38L) >> 3) << 30 | (scr[start] & 3L) << 28 | (scr[start + 1] & 0xFFL) << 20
                | ((scr[start + 2] & 0xF8L) >> 3) << 15 | (scr[start + 2] & 3L) << 13 | (scr[start + 3] & 0xFFL) << 5
                | (scr[start + 4] & 0xF8L) >> 3;
    }
}
