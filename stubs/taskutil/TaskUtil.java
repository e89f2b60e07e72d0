// Stand-in for Play Services tasks (Tasks.call and Tasks.forResult), under the name the app uses.
package taskutil;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.Task;

public final class TaskUtil {
    /**
     * No null checks here, unlike Play Services' Tasks.call.
     */
    public static Task call(Executor executor, Callable callable) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.trySetResult(callable.call());
            } catch (Exception e) {
                task.trySetException(e);
            }
        });
        return task;
    }

    public static Task completed(Object result) {
        Task task = new Task();
        task.trySetResult(result);
        return task;
    }
}
