// Stand-in for Play Services tasks' completed tasks (not served), under the name EventRouter uses.
package app.taskfactory;

import app.tasks.ListenerEvent;

public final class EventFactory {
    public static ListenerEvent completed(Object result) {
        ListenerEvent task = new ListenerEvent();
        task.trySetResult(result);
        return task;
    }
}
