// Stand-in for a Google Mobile Ads internal asynchronous codec adapter (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.HandlerThread;

public class cF {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;

    public cF(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    public static String s(Object trackType, String prefix) {
        return prefix + trackType;
    }

    public static void r(cF adapter, Object format, Object surface) {
        adapter.callbackThread.start();
        adapter.queueingThread.start();
    }

    public void l() {
        codec.release();
        callbackThread.quit();
        queueingThread.quit();
    }
}
