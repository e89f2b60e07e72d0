// Stand-in for Play Services tasks (TaskCompletionSource): completes its task from the outside.
package tasks;

public class TaskCompletionSource {
    private final Task task = new Task();

    public void setResult(Object result) {
        if (!task.trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(Object result) {
        return task.trySetResult(result);
    }

    public void setException(Exception e) {
        if (!task.trySetException(e)) throw new IllegalStateException("Task is already complete");
    }
}
