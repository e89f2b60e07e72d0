// Stand-in for a WorkManager listener holder (internal to the served WorkManager 2.8.1).
package app.work;

public interface TaskListenerHolder {
    void finish(Object result);
}
