// Stand-in for a Crashlytics task continuation that runs a callable (not served).
package app.adapters;

import java.util.concurrent.Callable;

public class CallableAdapter {
    public CallableAdapter(Callable<?> callable, int kind) {
    }
}
