// Stand-in for Play Services tasks' completed tasks (not served), under the name AdConfig uses.
package app.taskutil;

import app.tasks.Task;

public final class TaskResults {
    public static Task forResult(Object result) {
        Task task = new Task();
        task.trySetResult(result);
        return task;
    }
}
