// Stand-in for WorkManager's settable future (of the obfuscated copy the code names; not the served API).
package L0;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class k_2 extends CompletableFuture<Object> {
    // Completes with the other future's result when that one is done.
    public boolean m(Object future) {
        if (future instanceof CompletableFuture) {
            ((CompletableFuture<?>) future).whenComplete((result, error) -> {
                if (error != null) {
                    completeExceptionally(error);
                } else {
                    complete(result);
                }
            });
            return true;
        }
        return false;
    }

    public boolean l(Throwable error) {
        return completeExceptionally(error);
    }
}
