// Stand-in for a Google Mobile Ads internal message part (not served).
package com.google.android.gms.internal.ads;

public class qG {
    public final int primaryKey;
    public final zf channel;
    public final int index;
    public final tG source;
    public final int partId;
    public final boolean flag;
    public final pG messages;

    public qG(int primaryKey, zf channel, int index, tG source, int partId, boolean flag, pG messages) {
        this.primaryKey = primaryKey;
        this.channel = channel;
        this.index = index;
        this.source = source;
        this.partId = partId;
        this.flag = flag;
        this.messages = messages;
    }
}
