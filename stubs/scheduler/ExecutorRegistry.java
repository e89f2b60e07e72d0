// Stand-in for the executor registry of the reactive scheduler pool the app's purge task walks
// (RxJava's SchedulerPoolFactory pools, not public API): the scheduled executors that are live.
package scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorRegistry {
    public static final Map<ScheduledThreadPoolExecutor, Object> executors = new ConcurrentHashMap<>();
}
