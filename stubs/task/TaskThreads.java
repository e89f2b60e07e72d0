// Stand-in for Play Services tasks (TaskExecutors.MAIN_THREAD): runs on the main looper.
package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskThreads {
    public static final Executor main = command -> new Handler(Looper.getMainLooper()).post(command);
}
