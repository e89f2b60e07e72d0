// Stand-in for androidx's JobIntentService with its work queue (those members are package-private in the served core 1.6.0); only the members the app calls.
package app.work;

import java.util.ArrayList;

public abstract class JobIntentService extends android.app.Service {
    public WorkQueue s;
    public final ArrayList<Object> w = new ArrayList<>();

    // Handles one unit of work.
    public abstract void b();

    // Called when the queue is drained or cancelled.
    public abstract void c();
}
