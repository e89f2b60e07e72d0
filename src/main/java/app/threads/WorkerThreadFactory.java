package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the worker threads of a pool "LoadingTask #n", counting from the number given.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger count;

    public WorkerThreadFactory(int first) {
        // With first set to 1, threads are named "LoadingTask #1", "#2", and so on.
        this.count = new AtomicInteger(first);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement is atomic, so threads created at the same time still get distinct
        // numbers.
        return new Thread(runnable, "LoadingTask #" + count.getAndIncrement());
    }
}
