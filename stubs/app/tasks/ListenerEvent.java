// Stand-in for Play Services tasks' Task (not served), under the name EventRouter uses; only the members it calls.
package app.tasks;

import java.util.concurrent.Executor;

public class ListenerEvent extends tasks.Task {
    // The continuation runs after this task, on the executor; the stand-in passes the result on.
    public ListenerEvent chain(Executor executor, Object continuation) {
        ListenerEvent next = new ListenerEvent();
        whenComplete(executor, () -> next.complete(getResult(), getException()));
        return next;
    }

    public ListenerEvent chainAsync(Executor executor, Object continuation) {
        return chain(executor, continuation);
    }
}
