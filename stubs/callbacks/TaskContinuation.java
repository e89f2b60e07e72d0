// Stand-in for Play Services' AppSet ID client (not served): the step after the call to Play
// services, which hands that call's outcome on.
package callbacks;

import tasks.TaskResult;

public final class TaskContinuation {
    public TaskContinuation(Object owner, int kind) {
    }

    public TaskResult then(TaskResult task) {
        return task;
    }
}
