// Stand-in for a Google Mobile Ads internal message part (not served).
package com.google.android.gms.internal.ads;

public class qG {
    public qG(int primaryKey, zf channel, int index, tG source, int partId, boolean flag, pG messages) {
    }
}
