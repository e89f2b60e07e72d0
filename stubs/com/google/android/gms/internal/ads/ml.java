// Stand-in for a Google Mobile Ads internal video listener (not served).
package com.google.android.gms.internal.ads;

public class ml implements callbacks.VideoListener {
    public HD s;

    @Override
    public void h() {
        s.c();
    }
}
