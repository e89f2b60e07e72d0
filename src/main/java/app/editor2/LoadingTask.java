/*
 * Runs one background job per instance. execute moves it to running, shows a wait dialog on the
 * owning fragment, hands the arguments to the worker and queues the future on a shared pool.
 * finish closes the dialog and reports to the fragment. Status only moves forward from pending to
 * running to finished, so each instance can run once.
 */
package app.editor2;

import app.media.TaskCallable;

import app.tasks.TaskFuture;

import android.app.ProgressDialog;

import android.os.Handler;
import android.os.Looper;

import app.text.EffectFragment;
import app.text.ProcessTask;
import app.threads.WorkerThreadFactory;
import effects.TaskOwner;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class LoadingTask implements TaskOwner {

    /**
     * Shared by every task. It has one core thread, and extra threads up to 10 start only once the
     * 10-slot queue is full. A job arriving beyond that is rejected by the pool's default policy.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 10, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10), new WorkerThreadFactory(1));
    public static final Handler helper = new Handler(Looper.getMainLooper());

    public static TaskParams pendingParams = null;

    public volatile int status = PENDING;

    public final TaskCallable worker = new TaskCallable(this);
    public final TaskFuture asyncTask = new TaskFuture(this, worker, 1);

    public final void execute(Object... args) {
        switch (status) {
            case RUNNING:
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            case FINISHED:
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
        }
        status = RUNNING;
        // Show a wait dialog on the owning fragment before the work is queued
        ProcessTask task = (ProcessTask) this;
        EffectFragment fragment = task.owner;
        try {
            task.progressDialog = new ProgressDialog(fragment.context);
            task.progressDialog.setMessage("Please Wait...");
            task.progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The arguments must be set before queueing, because the future may run the worker as soon
        // as a pool thread picks it up.
        worker.first = args;
        executor.execute(asyncTask);
    }

    /**
     * Runs on the main thread when the work is over: the wait dialog goes and the fragment gets the
     * result, unless the work failed or was cancelled.
     */
    public final void finish() {
        status = FINISHED;
        ProcessTask task = (ProcessTask) this;
        if (task.progressDialog != null && task.progressDialog.isShowing()) {
            task.progressDialog.dismiss();
        }
        try {
            // get rethrows any failure or cancellation of the work as an exception, which skips
            // onProcessed and is only printed.
            asyncTask.get();
            task.owner.onProcessed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final int PENDING = 1;
    public static final int RUNNING = 2;
    public static final int FINISHED = 3;
}
