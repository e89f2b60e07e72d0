// Stand-in for androidx's JobIntentService job engine (package-private in the served core 1.6.0); only the members the app calls.
package app.work;

import android.app.Service;
import android.app.job.JobParameters;

public class WorkQueue {
    public final Object lock = new Object();
    public JobParameters params;
    public Service service;
}
