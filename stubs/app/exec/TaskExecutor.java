// Stand-in for a render engine executor (library internal, not served).
package app.exec;

public interface TaskExecutor {
    void post(Runnable task);
}
