// Stand-in for Play Services tasks (Task), under the name most of the app's files use. TaskResult
// holds the completion; this adds the listener and continuation calls the app makes.
package tasks;

import java.util.concurrent.Executor;

public class Task extends TaskResult {
    public boolean trySetResult(Object value) {
        if (isComplete()) return false;
        complete(value, null);
        return true;
    }

    public boolean trySetException(Exception error) {
        if (isComplete()) return false;
        complete(null, error);
        return true;
    }

    /** addOnSuccessListener. */
    public Task addListener(Executor executor, OnSuccessListener listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) listener.onSuccess(getResult());
        });
        return this;
    }

    /** addOnFailureListener. */
    public Task addFailureListener(Executor executor, LoadFailureListener listener) {
        whenComplete(executor, () -> {
            if (getException() != null) listener.onLoadFailed(getException());
        });
        return this;
    }

    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        whenComplete(executor, () -> {
            try {
                next.follow((TaskResult) continuation.then(this));
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    /**
     * The continuation runs on whichever thread completes this task, unlike Play Services, whose
     * onSuccessTask without an executor runs it on the main application thread.
     */
    public Task onSuccessTask(SuccessContinuation continuation) {
        return continueOn(Runnable::run, continuation);
    }

    /** onSuccessTask with the continuation run on the given executor. */
    public Task continueOn(Executor executor, SuccessContinuation continuation) {
        Task next = new Task();
        whenComplete(executor, () -> {
            if (getException() != null) {
                next.trySetException(getException());
                return;
            }
            try {
                next.follow(continuation.then(getResult()));
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    private void follow(TaskResult source) {
        source.whenComplete(Runnable::run, () -> complete(source.getResult(), source.getException()));
    }
}
