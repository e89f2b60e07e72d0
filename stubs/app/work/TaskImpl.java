// Stand-in for WorkManager's timer task (its fields are private in the served WorkManager 2.8.1); only the members the app calls.
package app.work;

import java.util.ArrayList;
import java.util.List;

public class TaskImpl {
    public boolean finished;
    public String key;
    public Callback callback;
    public Owner owner = new Owner();

    public interface Callback {
        void onTaskFinished(String key);
    }

    public static class Owner {
        public final List<TaskImpl> tasks = new ArrayList<>();
    }
}
