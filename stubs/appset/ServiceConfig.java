// Stand-in for Play Services' AppSet ID client (not served): the call to Play services, which are absent, so it fails.
package appset;

import android.content.Context;

import common.Availability;

import tasks.TaskResult;

public final class ServiceConfig {
    public final Context context;
    public final Availability availability;

    public ServiceConfig(Context context, Availability availability) {
        this.context = context;
        this.availability = availability;
    }

    public TaskResult fetchInfo() {
        TaskResult task = new TaskResult();
        task.complete(null, new IllegalStateException("Google Play services are not available"));
        return task;
    }
}
