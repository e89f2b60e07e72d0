// Stand-in for Play Services' app-set-id client internals (not served): the binder the service answers on; it completes the task.
package app.callbacks;

import android.os.Binder;

import tasks.TaskCompletionSource;

public final class AppSetCallback extends Binder {
    public final TaskCompletionSource source;

    public AppSetCallback(TaskCompletionSource source) {
        this.source = source;
    }
}
