// Stand-in for WorkManager's processor holder (of the obfuscated copy the code names; not the served API).
package app.dispatch;

import androidx.work.WorkerParameters;

public class n_2 {
    public Target z;

    public interface Target {
        void g(String workSpecId, WorkerParameters.RuntimeExtras runtimeExtras);
    }
}
