// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a settable future; d() completes it, with an error when given a Throwable.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class Wd {
    public final CompletableFuture<Object> s = new CompletableFuture<>();

    public void d(Object value) {
        if (value instanceof Throwable) {
            s.completeExceptionally((Throwable) value);
        } else {
            s.complete(value);
        }
    }

    public void a(Runnable listener, Executor executor) {
        s.whenComplete((result, error) -> executor.execute(listener));
    }
}
