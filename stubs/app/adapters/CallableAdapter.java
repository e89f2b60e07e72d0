// Stand-in for a Crashlytics task continuation that runs a callable (not served).
package app.adapters;

import java.util.concurrent.Callable;

public class CallableAdapter {
    public final Callable<?> callable;
    public final int kind;

    public CallableAdapter(Callable<?> callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }
}
