// Stand-in for androidx's JobIntentService job work item (package-private in the served core 1.6.0).
package app.work;

import android.app.job.JobWorkItem;
import android.content.Intent;

public class QueuedWorkItem implements WorkItem {
    public final WorkQueue queue;
    public final JobWorkItem item;

    public QueuedWorkItem(WorkQueue queue, JobWorkItem item) {
        this.queue = queue;
        this.item = item;
    }

    @Override
    public Intent getIntent() {
        return item.getIntent();
    }

    @Override
    public void complete() {
        synchronized (queue.lock) {
            if (queue.params != null) {
                queue.params.completeWork(item);
            }
        }
    }
}
