// Stand-in for Play Services' AppSet ID client (not served): kind 8 falls back to the app's own stored ID when the service call failed.
package callbacks;

import app.vault.TaskHolder;

import appset.AppSetStore;

import tasks.TaskResult;

public final class TaskContinuation {
    public final Object owner;
    public final int kind;

    public TaskContinuation(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public TaskResult then(TaskResult task) {
        if (task.isSuccessful()) {
            return task;
        }
        return ((AppSetStore) ((TaskHolder) owner).secondary).getAppSetIdInfo();
    }
}
