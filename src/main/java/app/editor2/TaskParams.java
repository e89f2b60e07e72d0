/*
 * Pairs a task with an argument array; both references are final.
 */
package app.editor2;

public final class TaskParams {

    public final LoadingTask task;
    public final Object[] args;

    public TaskParams(LoadingTask _task, Object... args){
        this.task = _task;
        this.args = args;
    }
}
