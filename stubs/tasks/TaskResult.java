// Stand-in for Play Services' tasks (not served): a result that completes once and runs its continuations on the executors given.
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import callbacks.TaskContinuation;

/**
 * Completes once through complete, then runs each queued listener; continueWithTask chains a
 * continuation's task into a new one.
 */
public class TaskResult {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives null when failed or unfinished, unlike Play Services, whose getResult throws in both
     * cases.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void complete(Object result, Exception exception) {
        ArrayList<Runnable> waiting;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
    }

    public void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                listeners.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    public TaskResult continueWithTask(Executor executor, TaskContinuation continuation) {
        TaskResult next = new TaskResult();
        whenComplete(executor, () -> {
            TaskResult source;
            try {
                source = continuation.then(this);
            } catch (Exception e) {
                next.complete(null, e);
                return;
            }
            source.whenComplete(Runnable::run, () -> next.complete(source.getResult(), source.getException()));
        });
        return next;
    }
}
