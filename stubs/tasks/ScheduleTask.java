// Stand-in for Firebase datatransport internals (the scheduling of one event, kind 3); nothing is sent.
package tasks;

import runtime.EventEntry;
import runtime.SendContext;
import scheduling.EventScheduler;
import transport.ScheduleCallback;

public class ScheduleTask implements Runnable {
    public ScheduleTask(EventScheduler scheduler, SendContext context, ScheduleCallback callback, EventEntry entry, int kind) {
    }

    @Override
    public void run() {
    }
}
