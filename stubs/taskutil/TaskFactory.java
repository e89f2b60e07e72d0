// Stand-in for Play Services' tasks (not served): completed tasks.
package taskutil;

import tasks.TaskResult;

public final class TaskFactory {
    public static TaskResult forResult(Object result) {
        TaskResult task = new TaskResult();
        task.complete(result, null);
        return task;
    }
}
