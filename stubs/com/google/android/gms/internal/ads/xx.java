// Stand-in for a Google Mobile Ads internal listenable future (not served).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface xx extends java.util.concurrent.Future<Object> {
    void a(Runnable listener, Executor executor);
}
