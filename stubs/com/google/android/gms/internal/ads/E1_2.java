// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): an offline ping.
package com.google.android.gms.internal.ads;

public class E1_2 {
    public long s;
    public int t;
    public Object u;
    public Object v;

    public E1_2() {
    }

    /** The load event dispatcher shape ExoPlayer's copy uses: listeners, window index, period id. */
    public E1_2(java.util.concurrent.CopyOnWriteArrayList<?> listeners, int windowIndex, Object mediaPeriodId) {
        this.v = listeners;
        this.t = windowIndex;
        this.u = mediaPeriodId;
    }

    /**
     * Event methods notify no listener, unlike ExoPlayer's dispatcher.
     */
    public void b(Object mediaLoadData) {
    }

    public void c(Object loadEventInfo, Object mediaLoadData) {
    }

    public void d(Object loadEventInfo, Object mediaLoadData) {
    }

    public void e(Object loadEventInfo, Object mediaLoadData, java.io.IOException error, boolean wasCanceled) {
    }

    public void f(Object loadEventInfo, Object mediaLoadData) {
    }
}
