// Stand-in for the Firebase messaging wake lock timeout (not served); only the members the app calls.
package app.runtime;

import android.content.Intent;
import tasks.TaskCompletionSource;

public class WakeLockTimeout {
    public Intent intent;
    public TaskCompletionSource completion = new TaskCompletionSource();
}
