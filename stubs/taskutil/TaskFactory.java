// Stand-in for Play Services' tasks (not served): completed tasks, TaskUtil's under the name
// TaskHolder uses.
package taskutil;

import tasks.TaskResult;

public final class TaskFactory {
    public static TaskResult forResult(Object result) {
        return TaskUtil.completed(result);
    }
}
