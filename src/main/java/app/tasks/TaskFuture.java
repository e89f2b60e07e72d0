package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.editor2.LoadingTask;

/**
 * The queued work of a LoadingTask; when it is over, the task finishes on the main thread.
 */
public final class TaskFuture extends FutureTask<Object> {
    public final LoadingTask task;
    public final int kind;

    public TaskFuture(LoadingTask task, Callable<Object> worker, int kind) {
        super(worker);
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void done() {
        // FutureTask calls done after normal completion, an exception or cancellation alike, so
        // finish is posted in every case, from whichever thread ended the work.
        LoadingTask.helper.post(task::finish);
    }
}
