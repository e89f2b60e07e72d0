// Stand-in for Play Services' tasks (not served): the main-thread executor, task.TaskThreads' under
// the name TaskHolder uses.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN = task.TaskThreads.main;
}
