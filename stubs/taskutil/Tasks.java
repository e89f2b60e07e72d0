// Stand-in for Play Services tasks (Tasks), under the name TaskCallable uses.
package taskutil;

import tasks.Task;

public final class Tasks {
    public static Task forResult(Object result) {
        return TaskUtil.completed(result);
    }
}
