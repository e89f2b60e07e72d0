// Stand-in for Firebase datatransport internals (the scheduler and its executor).
package scheduling;

import java.util.concurrent.Executor;

public class EventScheduler {
    public Executor executor = Runnable::run;
}
