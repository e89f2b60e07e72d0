// Stand-in for the profile installer's delayed write (package-private in the served profileinstaller 1.4).
package profiling;

import android.content.Context;
import androidx.profileinstaller.ProfileInstaller;

public class DelayedTask implements Runnable {
    private final Context context;

    public DelayedTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
